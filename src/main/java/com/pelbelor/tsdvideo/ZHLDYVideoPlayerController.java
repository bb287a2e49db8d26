/*
 * Overlays a video player with a play button, a seek bar with time labels, full-screen toggling,
 * horizontal-swipe seeking and a double-tap heart animation. The base class drives it through
 * notifyPlayState, reportPlayTime and onStateChanged, which keep the play button, timer and seek
 * bar in step with the shared `player`. Every touch reaches onTouch first. A horizontal drag past
 * SEEK_SLOP becomes a seek: it pauses playback, previews the target time, and on release reports
 * the target to playTimeListener and resumes there. Other touches go on to a GestureDetector,
 * where a single tap toggles play and pause and a double tap shows a heart.
 */
package com.pelbelor.tsdvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class ZHLDYVideoPlayerController extends ZHLVideoPlayerController implements View.OnTouchListener , View.OnClickListener{

    /**
     * Compared against raw distances from MotionEvent.getX, so this is in pixels and is not scaled
     * by screen density.
     */
    private static final int SEEK_SLOP = 80; // 开始拖动所需的最小滑动距离
    private ImageView playButton;
    private ImageView pauseButton;
    ProgressBar loadingProgress;

    private SeekBar seekBar;
    private ImageButton backButton;
    private View fullScreenButton;

    /**
     * Set once a drag crosses SEEK_SLOP and cleared on each ACTION_DOWN; it decides whether
     * ACTION_UP ends a seek and consumes the event.
     */
    private boolean seeking; // 表示是否处于seek状态（手指拖动状态）
    private float touchStartX; // 触屏点
    /**
     * Both positions use the units of player.getCurrentPosition, which formatTime reads as
     * milliseconds.
     */
    private int seekStartPosition; // seek 开始位置
    private int seekTargetPosition; // seek 结束位置

    LinearLayout timeLayout; //时间label 的容器
    TextView currentTimeView; // 当前播放时间
    TextView durationView; // 视频时间总长度

    // 是否开启拖动拦截, 控制拦截时是否可以拖动太过 maxFreeTime取值
    private boolean intercept;
    /**
     * Only used while intercept is true; it starts at 0, so turning intercept on without setting
     * it pins every drag target to 0.
     */
    private int maxFreeTime; // 拖动拦截时可以自由拖动进度条的范围 ms 毫秒
    private boolean doubleTapped; // 是否触发过双击

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    private DoubleClickListener doubleClickListener;

    private ProgressListener progressListener;
    /**
     * Starts true, so double taps show the heart until setDoubleClicked(false) is called.
     */
    private boolean doubleClickEnabled = true;

    public interface ProgressListener {
        void onProgressChanged(int pro);
    }

    public ZHLDYVideoPlayerController(Context context) {
        this(context, null);
    }

    private Context context;

    public ZHLDYVideoPlayerController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before the controller registers itself as touch listener, so the
     * views onTouch updates already exist when the first touch arrives.
     */
    public ZHLDYVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setOnTouchListener(this);
    }


    @Override
    protected void onAttachPlayer() {

    }


    @Override
    protected void onStateChanged(int playMode) {
        // In full-screen mode the back button shows, the full-screen button hides, and the seek bar sits
        // 32dp from the bottom. Every other state uses 50dp.
        if (playMode == TsdVideoPlayView.MODE_FULL_SCREEN) {
            // Each visibility check skips setVisibility when the view already has the wanted
            // state.
            if (backButton.getVisibility() != VISIBLE) {
                backButton.setVisibility(VISIBLE);
            }
            // The cast requires the seek bar's parent in the inflated layout to be a
            // RelativeLayout, or a ClassCastException is thrown here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(context, 32);
            seekBar.setLayoutParams(layoutParams);
            if (fullScreenButton.getVisibility() != GONE) {
                fullScreenButton.setVisibility(GONE);
            }
        } else {
            if (backButton.getVisibility() != GONE) {
                backButton.setVisibility(GONE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(context, 50);
            seekBar.setLayoutParams(layoutParams);
            if (fullScreenButton.getVisibility() != VISIBLE) {
                fullScreenButton.setVisibility(VISIBLE);
            }
        }
    }

    private void initViews() {
        // With attachToRoot true the inflated views become children of this controller, so the
        // findViewById calls below find them and hearts added later are drawn on top of them.
        LayoutInflater.from(context).inflate(R.layout.tsd_video_time_controller, this, true);

        timeLayout = findViewById(R.id.view_time);
        currentTimeView = findViewById(R.id.video_play_tv_current);
        durationView = findViewById(R.id.video_play_tv_duration);
        seekBar = findViewById(R.id.tsd_seek_bar);
        playButton = findViewById(R.id.btn_play);
        pauseButton = findViewById(R.id.btn_pause);
        loadingProgress = findViewById(R.id.loading_progress);
        backButton = findViewById(R.id.tsd_view_btn_close);
        fullScreenButton = findViewById(R.id.tsd_full_screen);

        // The seek bar takes no touches itself; its progress changes only from code here, and
        // seeking is done by swiping anywhere over the controller.
        seekBar.setEnabled(false);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // onClick handles only the three button ids, so a click on the controller itself does
        // nothing there.
        this.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        // Lets the heart views draw past the controller's bounds while they are scaled to 1.2 and
        // moved up 150 px.
        setClipChildren(false);


    }

    /**
     * Used only for the drag preview: it shows the time labels, which hideTimeLayout hides again
     * when the finger lifts.
     */
    private void updateProgress(int duration, int position) {
        if (timeLayout.getVisibility() != VISIBLE) {
            timeLayout.setVisibility(VISIBLE);
        }
        currentTimeView.setText(formatTime(position));
        durationView.setText(formatTime(duration));
        seekBar.setProgress(position);
    }

    @Override
    protected void notifyPlayState(int playerState) {
        // The base class handles the state first; the code below only adjusts this controller's
        // views and timer.
        super.notifyPlayState(playerState);
        switch (playerState) {
            case ZHLVideoPlayer.STATE_PREPARED:
                hidePlayButton();

                // Sets the bar's max to the duration, so positions in the same units fill the bar
                // in proportion.
                seekBar.setMax(player.getDuration());
                break;
            case ZHLVideoPlayer.STATE_PLAYING:
                startTimer();
                hidePlayButton();
                break;
            case ZHLVideoPlayer.STATE_PAUSED:
                showPlayButton();

                stopTimer();
                break;
            case ZHLVideoPlayer.STATE_COMPLETED:
                // 进度条置满
                showPlayButton();
                // Fills the bar on completion, because the last timer tick may have come before
                // the true end.
                seekBar.setProgress(seekBar.getMax());
                stopTimer();
                break;
            case ZHLVideoPlayer.STATE_ERROR:
                stopTimer();
                break;
        }
    }

    private void showPlayButton() {
        if (playButton.getVisibility() != VISIBLE) {
            playButton.setVisibility(VISIBLE);
        }
    }

    private void hidePlayButton() {
        if (playButton.getVisibility() != GONE) {
            playButton.setVisibility(GONE);
        }
    }

    private void hideTimeLayout() {
        if (timeLayout.getVisibility() != GONE) {
            timeLayout.setVisibility(GONE);
        }
    }

    /**
     * Also serves as the pause path of togglePlayPause: it pauses the player and swaps the pause
     * button for the play button.
     */
    @Override
    public void onPlayerAttached() {
        // 暂停播放
        player.pause();
        pauseButton.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);


    }

    @Override
    public void setLength(long length) {
    }

    @Override
    protected void reportPlayTime() {
        super.reportPlayTime();
        // Runs on each timer report, mirroring the player position into the seek bar and then into
        // progressListener if one is set.
        seekBar.setProgress(player.getCurrentPosition());
        if (progressListener != null)
            progressListener.onProgressChanged(player.getCurrentPosition());
    }

    public ImageButton getBackView() {
        return backButton;
    }



    public String formatTime(int time) {
        // Values at or below 0, and values of 24 hours (86,400,000 ms) or more, all give "00:00".
        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        // Minutes wrap at 60 so the hours carry them; for example 3,725,000 ms gives 3725 s, 1 h,
        // 2 min, 5 s and so "1:02:05", while 65,000 ms gives "01:05".
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // A new Formatter over an empty StringBuilder holds only this value, and its default
        // locale decides how the digits are shown.
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_play) {
           startPlayback();
        } else if (v.getId() == R.id.tsd_view_btn_close) {
            player.notifyExitFullScreen();
        } else if (v.getId() == R.id.tsd_full_screen) {
            player.notifyEnterFullScreen();
        }
    }
    /**
     * 横向滑动调整播放进度
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 空闲状态下不处理触摸
        if (this.player.getState() == ZHLVideoPlayer.STATE_IDLE) {
            // In the idle state neither seeking nor the gesture detector sees the touch.
            return false;
        }

        float currentX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                seeking = false;
                // deltaX is measured from this down point, not from the last move, so it is the
                // total length of the drag.
                touchStartX = currentX;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = currentX - touchStartX;
                float absDeltaX = Math.abs(deltaX);
                // 滑动距离若超过阈值
                if (!seeking && absDeltaX >= SEEK_SLOP){
                    // Once set, seeking stays on even if the finger moves back inside the slop
                    // distance.
                    seeking = true;
                    seekStartPosition = this.player.getCurrentPosition();
                    // seek时暂停播放
                    this.player.pause();
                    setBigThumb();
                }
                if (seeking) {
                    int duration = this.player.getDuration();
                    // The float product avoids int overflow. For example, with width 1080 px,
                    // duration 60,000 ms, a start of 10,000 and a drag of +270 px, the target is
                    // 10,000 + 270 × 60,000 / 1080 = 25,000.
                    seekTargetPosition = (int) (seekStartPosition + deltaX * duration / getWidth());
                    // Clamps the target to [0, duration] before any intercept cap.
                    seekTargetPosition = Math.max(0, Math.min(duration, seekTargetPosition));
                    // For example, with intercept on and maxFreeTime 20,000, a target of 25,000
                    // becomes 20,000.
                    if (intercept && seekTargetPosition >= maxFreeTime) {  //拖动拦截
                        seekTargetPosition = maxFreeTime;
                    }

                    updateProgress(duration, seekTargetPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (seeking) {
                    // The second argument is true when the target is at or before the start
                    // position, meaning a backward drag or no net movement.
                    playTimeListener.onPlayTimeSet(seekTargetPosition, (seekTargetPosition <= seekStartPosition));
                    hideTimeLayout();
                    setNormalThumb();
                    // The seek paused the player, so this branch is the usual one: it restarts and
                    // then seeks; other states resume through playFrom.
                    if (player.getState() == ZHLVideoPlayer.STATE_PAUSED) {
                        this.player.start();
                        this.player.seekTo(seekTargetPosition);
                    } else {
                        this.player.playFrom(seekTargetPosition);

                    }
                    // Consuming the release keeps the end of a drag from passing on to the gesture
                    // detector.
                    return true;
                }
                break;
        }

        // Down, move and non-seek release events also feed the detector, which turns them into
        // taps and double taps.
        return gestureDetector.onTouchEvent(event);

    }

    /**
     * The large thumb shows during a drag, and setNormalThumb restores the normal one on release.
     */
    private void setBigThumb() {
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal_big));
    }

    private void setNormalThumb() {
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal));
    }


    // 手势相关

    private GestureDetector gestureDetector = new GestureDetector(context, new GestureListener());

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A confirmed single tap arrives only after the double-tap timeout, so the taps of a
         * double tap do not also toggle playback.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            ZHLDYVideoPlayerController.this.togglePlayPause();
            return super.onSingleTapConfirmed(event);
        }

        @Override
        public boolean onDoubleTap (MotionEvent event) {
            if (doubleClickEnabled) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The heart is centred on the tap point, then clamped inside the screen by
                    // showHeart.
                    showHeart(event.getX(), event.getY());
                }
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                doubleTapped = true;
                return true;
            }
            // When double taps are disabled, the default handler runs and the event is not
            // consumed here.
            return super.onDoubleTap(event);
        }
    }

    private void togglePlayPause() {
        // Only the playing state pauses; every other state, including paused and completed, calls
        // startPlayback.
        if (player.getState() == ZHLVideoPlayer.STATE_PLAYING) {
            onPlayerAttached();
        } else {
            startPlayback();
        }
    }

    public void startPlayback() {
        hidePlayButton();


        this.player.start();
    }

    public void pausePlayback() {
        this.player.pause();
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setDoubleClicked(boolean enable) {
        this.doubleClickEnabled = enable;
    }

    private Drawable getHeart() {
        // Loaded once and shared by every heart view.
        if (heartDrawable == null) {
            heartDrawable = context.getResources().getDrawable(R.drawable.tsd_img_heart);
        }
        return heartDrawable;
    }

    private float getRandomRotate() {
        // Gives a whole-degree tilt from -10 to 9 inclusive.
        return new Random().nextInt(20) - 10;
    }

    private Drawable heartDrawable;

    private int screenHeightCache; // 屏幕高度缓存

    private int getScreenHeight() {
        if (screenHeightCache == 0) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            screenHeightCache = dm.heightPixels;
        }
        return screenHeightCache;
    }

    private int screenWidthCache; // 屏幕宽度缓存

    private int getScreenWidth() {
        // A cached value of 0 means not yet read; nothing resets the cache, so the width first
        // read stays in use after later configuration changes.
        if (screenWidthCache == 0) {
            if (context != null) {
                Resources resources = context.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                screenWidthCache = dm.widthPixels;
            }
        }
        return screenWidthCache;
    }

    /**
     * 展示红心动画
     */
    private void showHeart(float x, float y) {
        Drawable drawable = getHeart();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // 不能让图片有一部分超出了边界
        if (x < width * 0.6) {
            x = width * 0.6F;
        } else if (x > getScreenWidth() - width * 0.6) {
            x = getScreenWidth() - width * 0.6F;
        }

        // The heart's bottom edge sits at y, so this keeps its top at least 0.2 of its height
        // below the top.
        if (y < 1.2f * height) {
            y = 1.2f * height;
        }


        // Centres the heart horizontally on x and puts its bottom edge on y.
        layoutParams.leftMargin = (int) (x - drawable.getIntrinsicWidth() / 2);
        layoutParams.topMargin = (int) (y - drawable.getIntrinsicHeight());
        final ImageView imageView = new ImageView(context);
        // The MATRIX scale type is needed for the rotation matrix to take effect; postRotate
        // without a pivot turns the image about its top-left corner.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postRotate(getRandomRotate());
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        final AnimatorSet inAnimator = createScaleAnimator(imageView);

        final AnimatorSet outAnimator = createFadeOutAnimator(imageView);
        // Chains a 100 ms shrink from 1.2 to 1 into a 500 ms fade and rise, then removes the view
        // so hearts do not pile up as children.
        inAnimator.start();
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outAnimator.start();
            }
        });
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });

    }

    private AnimatorSet createFadeOutAnimator(View target) {
        // Fades to 0.1 alpha while moving 150 px up; the view is removed at the end, so it never
        // needs to reach 0.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.1f);
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(target, "translationY", 0, -150);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationUp);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    private AnimatorSet createScaleAnimator(View target) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(100);
        return animatorSet;
    }

    /**
     * Works together with setMaxFreeTime: the cap applies only while this is true.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setMaxFreeTime(int maxFreeTime) {
        this.maxFreeTime = maxFreeTime;
    }

    /**
     * Uses the same 50 dp that onStateChanged gives the seek bar outside full screen.
     */
    public void resetFullScreenMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fullScreenButton.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(this.getContext(), 50);
        fullScreenButton.setLayoutParams(layoutParams);
    }

    @Override
    public void setFullScreenMarginBottom (int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fullScreenButton.getLayoutParams();
        layoutParams.bottomMargin = margin;
        fullScreenButton.setLayoutParams(layoutParams);
    }

    public void showFullScreenButton() {
        // onStateChanged hides the button again the next time full-screen mode is entered.
        fullScreenButton.setVisibility(VISIBLE);
    }
}
