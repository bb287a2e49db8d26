/*
 * Displays an overlay over a NiceVideoPlayer with play controls, a loading spinner, a progress bar
 * with elapsed and total time, and close and full-screen buttons, and updates these views from the
 * player state and mode changes pushed in through the base class callbacks. Touch input is split
 * in two: a horizontal drag past a pixel threshold seeks, scaling the drag across the width to the
 * duration, while other events go to a GestureDetector. The detector toggles playback on a single
 * tap, and on a double tap it floats an animated heart and notifies a listener. Optional listeners
 * receive each play state and each progress update, and an intercept flag with a free-time limit
 * caps how far a drag may seek.
 */
package com.pelbelor.tsdvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xiao.zhlvideoplayer.NiceVideoPlayerController;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

/**
 * The view fields are filled once in initViews from the inflated layout, and the player is reached
 * through the inherited mNiceVideoPlayer field.
 */
public class ZHLNicePlayController extends NiceVideoPlayerController implements View.OnClickListener {

    /**
     * Horizontal movement in pixels from the touch-down point that a drag must reach before it
     * becomes a seek; smaller moves stay with the gesture detector.
     */
    private static final int SEEK_THRESHOLD = 80;
    private PlayStateListener playStateListener;
    LinearLayout timeLayout;
    TextView currentTimeView;
    TextView durationView;
    ProgressBar loadingProgress;
    private SeekBar seekBar;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageButton closeButton;
    private View fullScreenView;

    private GestureDetector gestureDetector;
    private boolean doubleTapped;
    private DoubleClickListener doubleClickListener;
    private int screenWidth;
    private int screenHeight;
    private Drawable heartDrawable;
    private Context context;
    private boolean doubleClickEnabled = true;
    private float touchDownX;
    /**
     * Player position captured when a drag first crosses the threshold; the seek target is
     * computed from it, not from the live position.
     */
    private long seekStartPosition;
    /**
     * True from the move that crosses the threshold until the next touch-down; while it is true,
     * the up or cancel event performs the seek and is consumed.
     */
    private boolean seeking;
    /**
     * Position to seek to on release, in the same units as getCurrentPosition and getDuration,
     * already clamped to the duration and, when intercept is on, to maxFreeTime.
     */
    private int seekTarget;
    private boolean intercept;
    /**
     * Upper bound for drag seeking while intercept is true; it defaults to 0, so with intercept on
     * and no limit set, every drag seeks to the start.
     */
    private int maxFreeTime;
    private ProgressListener progressListener;

    public ZHLNicePlayController(Context context) {
        super(context);
        // The detector only receives the events that onTouch passes on, that is, those that do not
        // end a drag seek.
        gestureDetector = new GestureDetector(context, new DoubleTapGestureListener());
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaches the layout directly to this controller, so the ids below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.tsd_video_time_controller, this, true);
        //时间布局
        timeLayout = findViewById(R.id.view_time);
        //已播放时间
        currentTimeView = findViewById(R.id.video_play_tv_current);
        //共播放时间
        durationView = findViewById(R.id.video_play_tv_duration);
        //时间轴
        seekBar = findViewById(R.id.tsd_seek_bar);
        //播放按钮
        playButton = findViewById(R.id.btn_play);
        //暂停按钮
        pauseButton = findViewById(R.id.btn_pause);
        //加载圈
        loadingProgress = findViewById(R.id.loading_progress);
        //关闭按钮
        closeButton = findViewById(R.id.tsd_view_btn_close);
        //全屏按钮
        fullScreenView = findViewById(R.id.tsd_full_screen);
        //不能拖动
        seekBar.setEnabled(false);
        // The play button, pause button, close button, the controller itself and the full-screen
        // button all route to onClick, which acts only on the play, close and full-screen ids.
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        this.setOnClickListener(this);
        fullScreenView.setOnClickListener(this);
        // Lets the scaled, rising heart images draw outside their own bounds.
        setClipChildren(false);
    }

    /**
     * 设置大滑块
     */
    private void setBigSeekThumb() {
        // Swapped in while a drag seek is active and swapped back by setSmallSeekThumb on release.
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal_big));
    }

    /**
     * 显示播放按钮
     */
    private void showPlayButton() {
        if (playButton.getVisibility() != VISIBLE) {
            playButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏播放按钮
     */
    private void hidePlayButton() {
        if (playButton.getVisibility() != GONE) {
            playButton.setVisibility(GONE);
        }
    }

    /**
     * 设置小的滑块
     */
    private void setSmallSeekThumb() {
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal));
    }

    /**
     * 获取图标
     */
    private Drawable getHeart() {
        // Loaded on first use and reused afterwards, so all heart ImageViews share this one
        // drawable.
        if (heartDrawable == null) {
            heartDrawable = context.getResources().getDrawable(R.drawable.tsd_img_heart);
        }
        return heartDrawable;
    }

    /**
     * 获取-10到9之间的随机角度
     */
    private float getRandomRotate() {
        return new Random().nextInt(20) - 10;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // A zero value means the height has not been read yet; the pixel height is then cached for
        // later calls.
        if (screenHeight == 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Cached like the height; if the context is null the width stays 0 and the next call tries
        // again.
        if (screenWidth == 0) {
            if (context != null) {
                screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            }
        }
        return screenWidth;
    }

    /**
     * 添加图片特效
     */
    private void addHeartAt(float x, float y) {
        final Drawable drawable = getHeart();
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);

        // Example with a 100 px wide, 80 px high heart on a 1080 px screen: an x of 20 becomes 60
        // and an x of 1060 becomes 1020; a y of 50 becomes 96, so the top margin is at least 16
        // px.
        if (x < w * 0.6) {
            x = w * 0.6f;
        } else if (x > getScreenWidth() - w * 0.6) {
            x = getScreenWidth() - w * 0.6f;
        }
        if (y < h * 1.2f) {
            y = h * 1.2f;
        }

        // Centres the image horizontally on x and places its bottom edge on y.
        lp.leftMargin = (int) (x - drawable.getIntrinsicWidth() / 2);
        lp.topMargin = (int) (y - drawable.getIntrinsicHeight());
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // With the MATRIX scale type the image is drawn through this matrix, and postRotate
        // without a pivot turns it about the view's top-left corner.
        Matrix matrix = new Matrix();
        matrix.postRotate(getRandomRotate());
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(lp);
        addView(imageView);

        // The 100 ms pop runs first; its end listener starts the 500 ms fade-and-rise, whose own
        // end listener removes the view, so each heart removes itself.
        AnimatorSet meAnimatorSet = createScaleAnimator(imageView);
        final AnimatorSet set = createFadeOutAnimator(imageView);
        meAnimatorSet.start();
        meAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                set.start();
            }
        });
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });

    }

    /**
     * 透明度特效
     */
    private AnimatorSet createFadeOutAnimator(View target) {
        // Alpha drops to 0.1 while the view rises 150 px; removing the view after the set ends
        // hides it fully.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "translationY", 0, -150);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimatorSet.setDuration(500);
        return scaleAnimatorSet;
    }

    /**
     * 伸缩特效
     */
    private AnimatorSet createScaleAnimator(View target) {

        // The heart starts 20 percent larger and settles to normal size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimatorSet.setDuration(100);

        return scaleAnimatorSet;
    }

    /**
     * 开始播放或暂停
     */
    private void togglePlayback() {
        // Buffering during playback counts as playing, so a tap at that point pauses instead of
        // resuming.
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    /**
     * Brightness and volume gestures give no feedback in this controller.
     */
    @Override
    protected void hideChangeBrightness() {

    }

    /**
     * 隐藏时间布局
     */
    @Override
    protected void hideChangePosition() {
        if (timeLayout.getVisibility() != GONE) {
            timeLayout.setVisibility(GONE);
        }
    }

    @Override
    protected void hideChangeVolume() {

    }

    @Override
    public ImageView imageView() {
        return null;
    }

    /**
     * 设置播放的模式
     * @param mode
     */
    @Override
    public void onPlayModeChanged(int mode) {
        // Mode 11 shows the close button, hides the full-screen button and lifts the seek bar 32
        // dp from the bottom; every other mode reverses this with a 50 dp margin. The cast
        // requires the seek bar's parent to be a RelativeLayout.
        if (mode == 11) {
            //全屏的时候
            if (closeButton.getVisibility() != VISIBLE) {
                closeButton.setVisibility(VISIBLE);
            }
            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            bottomLayoutParams.bottomMargin = DensityUtil.dp2px(context, 32);
            seekBar.setLayoutParams(bottomLayoutParams);
            if (fullScreenView.getVisibility() != GONE) {
                fullScreenView.setVisibility(GONE);
            }
        } else {
            //非全屏模式
            if (closeButton.getVisibility() != GONE) {
                closeButton.setVisibility(GONE);
            }
            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            bottomLayoutParams.bottomMargin = DensityUtil.dp2px(context, 50);
            seekBar.setLayoutParams(bottomLayoutParams);
            if (fullScreenView.getVisibility() != VISIBLE) {
                fullScreenView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 播放的状态
     * @param playState
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // Each case only adjusts views and the progress timer; afterwards the listener is told of
        // every state, including the ones the switch ignores.
        switch (playState) {
            case -1:
                cancelUpdateProgressTimer();
                break;
            case 1:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 2:
                startUpdateProgressTimer();
                // The seek bar max is the duration, so progress values share units with the
                // positions passed to showChangePosition() and updateProgress().
                this.seekBar.setMax((int) (mNiceVideoPlayer.getDuration()));
                break;
            case 3:
                loadingProgress.setVisibility(GONE);
                hidePlayButton();
                break;
            case 4:
                if (loadingProgress.getVisibility() != GONE) {
                    loadingProgress.setVisibility(GONE);
                }
                showPlayButton();
                break;
            case 5:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 6:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 7:
                cancelUpdateProgressTimer();
                showPlayButton();
                // Fills the bar completely so it reads as finished even if the last progress
                // update fell short of the end.
                this.seekBar.setProgress(this.seekBar.getMax());
                break;
            default:
                break;
        }
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(playState);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    protected void showChangeBrightness(int percent) {

    }

    @Override
    protected void showChangePosition(long duration, int position) {
        // During a drag this is called with the clamped target, so the bar and the texts preview
        // the seek before it happens.
        if (timeLayout.getVisibility() != View.VISIBLE) {
            timeLayout.setVisibility(View.VISIBLE);
        }
        currentTimeView.setText(formatTime(position));//视频已播放的时间
        durationView.setText(formatTime(duration));//视频总时间
        this.seekBar.setProgress(position);//设置进度条
    }

    @Override
    protected void showChangeVolume(int percent) {

    }

    /**
     * 设置时间轴
     */
    @Override
    protected void updateProgress() {
        // Narrowed to int to match the seek bar's max, which is the int-cast duration.
        int position = (int) (mNiceVideoPlayer.getCurrentPosition());
        this.seekBar.setProgress(position);
        if (this.progressListener != null) {
            this.progressListener.onProgressChanged(position);
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks from any other view, including the pause button and the controller itself, do
        // nothing here.
        if (v.getId() == R.id.btn_play) {
            resumePlayback();
        } else if (v.getId() == R.id.tsd_view_btn_close) {
            // Close does nothing unless the player reports full screen.
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
                // After mNiceVideoPlayer.exitFullScreen(), the window is set back to FLAG_FULLSCREEN.
                com.xiao.zhlvideoplayer.NiceUtil.scanForActivity(context).getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        } else if (v.getId() == R.id.tsd_full_screen) {
            // Switches between normal and full screen; the player is left unchanged in any other
            // mode.
            if (mNiceVideoPlayer.isNormal()) {
                mNiceVideoPlayer.enterFullScreen();
            } else if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            }
        }
    }

    /**
     * 拖动
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 这些状态下不处理滑动快进和双击
        if (mNiceVideoPlayer.isIdle() || mNiceVideoPlayer.isError()
                || mNiceVideoPlayer.isPreparing() || mNiceVideoPlayer.isPrepared() || mNiceVideoPlayer.isCompleted()) {
            // Any time preview left from an earlier drag is hidden, and the event is declined
            // without reaching the detector, so neither seeking nor taps work in these states.
            hideChangePosition();
            return false;
        }

        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts as a possible tap; seeking is decided only by later
                // movement.
                seeking = false;
                touchDownX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - touchDownX;
                float absDx = Math.abs(dx);
                // Example: with the finger down at x 300, seeking begins at the first move that
                // reaches x 380 or x 220.
                if (!seeking && absDx >= SEEK_THRESHOLD) {
                    seeking = true;
                    seekStartPosition = mNiceVideoPlayer.getCurrentPosition();
                    setBigSeekThumb();
                }
                if (seeking) {
                    long duration = mNiceVideoPlayer.getDuration();
                    // Maps the drag, as a share of the controller's width, onto the duration.
                    // Example: start 30000, duration 120000, width 1080 and dx 216 give 30000 +
                    // 24000 = 54000; dragging left of the start moves backward.
                    long stopTime = (int) (seekStartPosition + dx * duration / getWidth());
                    // Clamped to the range 0 to duration, so a drag past either edge stops at the
                    // start or the end.
                    stopTime = Math.max(0, Math.min(duration, stopTime));
                    seekTarget = (int) stopTime;
                    if (intercept) {
                        // Example: with maxFreeTime 40000, the 54000 target above becomes 40000.
                        if (seekTarget >= maxFreeTime) {
                            seekTarget = maxFreeTime;
                        }
                    }
                    showChangePosition(duration, seekTarget);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (seeking) {
                    hideChangePosition();
                    setSmallSeekThumb();
                    // Seeks once on release rather than on every move, and returns true so the
                    // detector never gets this up event and cannot report it as a tap.
                    mNiceVideoPlayer.seekTo(seekTarget);
                    return true;
                }
                break;
        }
        // Non-seek events, including every down and the moves before the threshold, feed the
        // detector for tap and double-tap recognition.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 开始播放
     */
    public void resumePlayback() {
        // Hidden before the call, so the button disappears at once, ahead of any state callback.
        playButton.setVisibility(GONE);
        // An idle player is started from scratch; a player in any other state goes through
        // restart.
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {

        mNiceVideoPlayer.pause();
        // Pausing shows the play button, so either a tap on it or a single tap anywhere resumes
        // playback.
        pauseButton.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
    }

    /**
     * Receives the int-cast position on each updateProgress call.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    private class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // When turned off through setDoubleClicked, double taps fall back to the default
            // handling, which returns false.
            if (doubleClickEnabled) {
                // The heart is drawn only for a down event, at that event's coordinates.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    addHeartAt(e.getX(), e.getY());
                }
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                doubleTapped = true;
                return true;
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // GestureDetector fires this only after the double-tap timeout passes without a second
            // tap, so a double tap never also toggles playback.
            togglePlayback();
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Turns the double-tap heart and listener on or off; both are on by default.
     */
    public void setDoubleClicked(boolean doubleClicked) {
        this.doubleClickEnabled = doubleClicked;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setMaxFreeTime(int maxFreeTime) {
        this.maxFreeTime = maxFreeTime;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public String formatTime(long time) {

        // Non-positive times and times of 24 hours or more both show 00:00.
        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {//大于24小时的处理
            return "00:00";
        }

        // Milliseconds are truncated to whole seconds. Example: 3725000 gives 3725 s, that is 1 h
        // 2 min 5 s, printed as 1:02:05; 65000 prints as 01:05 with no hour part; 999 prints as
        // 00:00.
        time /= 1000;
        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = (time / 3600);
        StringBuilder stringBuilder = new StringBuilder();
        // Each call gets a fresh Formatter writing into its own builder, so output never
        // accumulates across calls.
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }

    }
    public interface PlayStateListener {//播放状态
        void onPlayStateChanged(int playState);
    }
    public void setPlayStateListener(PlayStateListener playStateListener) {//播放的状态
        this.playStateListener = playStateListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setImage(int resId) {}

    @Override
    public void setTitle(String title) {}

    @Override
    public void setLenght(long length){}

    public void adjustFullScreenMargin() {
        // Places the full-screen button 50 dp above the bottom; the cast requires a RelativeLayout
        // parent.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) fullScreenView.getLayoutParams();
        bottomLayoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 50);
        fullScreenView.setLayoutParams(bottomLayoutParams);
    }

    public void showFullScreenButton() {
        // Shows the button whatever the mode; the next onPlayModeChanged call with mode 11 hides
        // it again.
        fullScreenView.setVisibility(View.VISIBLE);
    }
}
