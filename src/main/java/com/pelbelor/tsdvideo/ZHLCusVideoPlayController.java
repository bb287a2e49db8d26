/*
 * A video player overlay that shows play and pause buttons, a loading indicator, a seek bar and a
 * full-screen and close button pair. The base player drives it through onPlayStateChanged,
 * onPlayModeChanged and updateProgress. Horizontal drags on the view are turned into a seek in
 * onTouch, which shows a time overlay while dragging and calls seekTo on release. Taps on the view
 * toggle play and pause. Each state change is also forwarded to an optional PlayStateListener.
 */
package com.pelbelor.tsdvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xiao.zhlvideoplayer.NiceVideoPlayerController;
import com.xiao.zhlvideoplayer.NiceUtil;

import java.util.Formatter;
import java.util.Locale;

import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class ZHLCusVideoPlayController extends NiceVideoPlayerController implements View.OnClickListener {
    private Context context;
    private ImageView playButton;
    LinearLayout timeLayout;
    TextView currentTimeText;
    TextView durationText;
    ProgressBar loadingProgress;
    private ImageButton closeButton;
    private View fullScreenButton;
    private ImageView pauseButton;
    private SeekBar seekBar;
    /**
     * Set once a drag passes SEEK_THRESHOLD. It decides whether ACTION_UP performs a seek.
     */
    private boolean isSeeking = false; // 是否正在拖动
    /**
     * X position of the last ACTION_DOWN. The drag distance is always measured from here.
     */
    private float touchStartX = 0;
    /**
     * Player position when the drag crossed the threshold, used as the base for the target.
     */
    private long seekStartPosition = 0;
    private int seekTargetPosition; // 记录最终跳转的目标位置
    private static final int SEEK_THRESHOLD = 80; // 移动阈值（px），达到此值认为是拖动
    /**
     * Optional observer that receives every play state after this view has handled it.
     */
    private PlayStateListener playStateListener;

    public ZHLCusVideoPlayController(Context context) {
        super(context);
        // Must be set before initView, which inflates with this context.
        this.context = context;
        initView();
    }

    public interface PlayStateListener{
        public void onPlayStateChanged(int playState);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.tsd_cus_video_player_controller, this, true);
        timeLayout = (LinearLayout) findViewById(R.id.view_time);
        currentTimeText = (TextView) findViewById(R.id.video_play_tv_current);
        durationText = (TextView) findViewById(R.id.video_play_tv_duration);
        seekBar = findViewById(R.id.tsd_seek_bar);
        playButton = (ImageView) findViewById(R.id.btn_play);
        pauseButton = findViewById(R.id.btn_pause);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        closeButton = findViewById(R.id.tsd_view_btn_close);
        fullScreenButton = findViewById(R.id.tsd_full_screen);
        // The bar never takes touch input itself. Its progress changes only through
        // updateProgress, showChangePosition and play state 7, and seeking happens through onTouch
        // drags.
        seekBar.setEnabled(false);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The whole overlay is clickable. Any click that is not on a button falls to
        // togglePlayPause.
        this.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        // Lets child views draw outside their bounds.
        this.setClipChildren(false);
    }

    @Override
    public void setImage(int resId) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public ImageView imageView() {
        return null;
    }

    @Override
    protected void updateProgress() {
        // Progress uses the same unit as getCurrentPosition, which matches setMax(getDuration())
        // in onPlayStateChanged().
        int p = (int)mNiceVideoPlayer.getCurrentPosition();
        seekBar.setProgress(p);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {

    }

    @Override
    protected void hideChangeVolume() {

    }

    @Override
    protected void hideChangePosition() {
        // Visibility is changed only when it differs from the target.
        if (timeLayout.getVisibility() != View.GONE) {
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showChangePosition(long duration, int position) {
        if (timeLayout.getVisibility() != View.VISIBLE) {
            timeLayout.setVisibility(View.VISIBLE);
        }
        currentTimeText.setText(formatTime(position));
        durationText.setText(formatTime(duration));
        // During a drag, the bar shows the pending target rather than the live position.
        seekBar.setProgress(position);
    }

    @Override
    public void setLenght(long progress) {

    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {

    }

    @Override
    protected void hideChangeBrightness() {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only state 2 starts the progress timer and sets the bar's maximum to the duration.
        // States -1 and 7 cancel the timer, and 7 also fills the bar to its maximum.
        switch (playState) {
            case 1:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 2:
                startUpdateProgressTimer();
                seekBar.setMax((int)mNiceVideoPlayer.getDuration());
                break;
            case 3:
                loadingProgress.setVisibility(GONE);
                hidePlayButton();
                break;
            case 4:
                if (loadingProgress.getVisibility() != View.GONE) {
                    loadingProgress.setVisibility(View.GONE);
                }
                showPlayButton();
                break;
            case 5:
                loadingProgress.setVisibility(View.VISIBLE);
                break;
            case 6:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case -1:
                cancelUpdateProgressTimer();
                break;
            case 7:
                cancelUpdateProgressTimer();
                showPlayButton();
                seekBar.setProgress(seekBar.getMax());
                break;
        }
        // The listener is notified after the switch for every state, including values the switch
        // does not handle.
        if(playStateListener != null){
            playStateListener.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onPlayModeChanged(int screenMode) {
        // Mode 11 shows close, hides full screen and sets a 32dp seek bar margin. Every other mode
        // reverses this with a 50dp margin.
        if (screenMode == 11) {
            if (closeButton.getVisibility() != VISIBLE) closeButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(context, 32);
            seekBar.setLayoutParams(params);
            if (fullScreenButton.getVisibility() != View.GONE) fullScreenButton.setVisibility(GONE);
        } else {
            if (closeButton.getVisibility() != View.GONE) closeButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(context, 50);
            seekBar.setLayoutParams(params);
            if (fullScreenButton.getVisibility() != View.VISIBLE)
                fullScreenButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void reset() {

    }

    private void hidePlayButton(){
        if (playButton.getVisibility() != GONE) {
            playButton.setVisibility(View.GONE);
        }
    }
    private void showPlayButton(){
        if (playButton.getVisibility() != VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_play){
            play();
        }else if(v.getId() == R.id.tsd_view_btn_close){
            // Close acts only in full screen. Otherwise the tap does nothing.
            if(mNiceVideoPlayer.isFullScreen()){
                mNiceVideoPlayer.exitFullScreen();
                // After mNiceVideoPlayer.exitFullScreen(), the window is also switched to FLAG_FULLSCREEN.
                NiceUtil.scanForActivity(context).getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }else if(v.getId() == R.id.tsd_full_screen){
            // Toggles full screen, and does nothing if the player is in neither mode.
            if(mNiceVideoPlayer.isNormal()){
                mNiceVideoPlayer.enterFullScreen();
            }else if(mNiceVideoPlayer.isFullScreen()){
                mNiceVideoPlayer.exitFullScreen();
            }
        }else{
            //点击视频区域切换播放/暂停
            togglePlayPause();
        }
    }

    private void togglePlayPause(){
        // A player that is buffering while playing counts as playing, so the tap pauses it.
        if(mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()){
            pause();
        }else {
            play();
        }
    }

    /**
     * After pausing, the pause button is hidden and the play button shown.
     */
    public void pause() {
        mNiceVideoPlayer.pause();
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    public void play() {
        playButton.setVisibility(View.GONE);
        // An idle player has not started yet, so it is started. Any other state resumes through
        // restart.
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 空闲、出错、已完成等状态下不允许拖动
        if (mNiceVideoPlayer.isIdle() ||
                mNiceVideoPlayer.isError() ||
                mNiceVideoPlayer.isPreparing() ||
                mNiceVideoPlayer.isPrepared() ||
                mNiceVideoPlayer.isCompleted()) {
            hideChangePosition();
            return false;
        }

        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts out as a possible tap rather than a drag.
                isSeeking = false;
                touchStartX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - touchStartX;
                float absDelta = Math.abs(deltaX);
                // The base position is taken when the threshold is crossed, but deltaX still
                // counts from the touch-down point. For example, with a 1000px width, a 100000
                // duration, a base of 20000 and deltaX of 250, the target is 45000.
                if (!isSeeking && absDelta >= SEEK_THRESHOLD) {
                    isSeeking = true;
                    // 只有拖动时才显示并设置滚动条大尺寸
                    seekStartPosition = mNiceVideoPlayer.getCurrentPosition();
                    setSeekBarThumbBig();
                }
                if (isSeeking) {
                    long duration = mNiceVideoPlayer.getDuration();
                    long newPosition = (int)(seekStartPosition + duration * deltaX / getWidth());
                    // The target is clamped to the range 0 to duration, so dragging past either
                    // edge stops at the start or end.
                    newPosition = Math.max(0, Math.min(duration, newPosition));
                    seekTargetPosition = (int) newPosition;
                    showChangePosition(duration, seekTargetPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A finished drag restores the normal thumb, seeks and returns true. A tap without
                // a drag returns false, so normal click handling can still run.
                if(isSeeking) {
                    hideChangePosition();
                    setSeekBarThumbNormal();
                    mNiceVideoPlayer.seekTo(seekTargetPosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public String formatTime(long time) {
        // Values of 0 or less, or of 24 hours or more, show 00:00. 65000 gives 01:05 and 3725000
        // gives 1:02:05.
        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // A new Formatter is built on each call, so the method shares no state between calls.
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    // 拖动滚动条时设置大图标
    private void setSeekBarThumbBig() {
        // Called only once a drag starts, paired with setSeekBarThumbNormal on release.
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal_big));
    }

    // 拖动结束后还原滚动条小图标
    private void setSeekBarThumbNormal() {
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.tsd_thumb_nomal));
    }

    /**
     * This moves the full-screen button. onPlayModeChanged() only changes the seek bar's margin.
     */
    public void resetFullScreenMargin() {
        RelativeLayout.LayoutParams fullScreenButtonParams = (RelativeLayout.LayoutParams) fullScreenButton.getLayoutParams();
        // Always uses 50dp, the value that onPlayModeChanged gives the seek bar outside mode 11.
        fullScreenButtonParams.bottomMargin = DensityUtil.dp2px(getContext(), 50);
        fullScreenButton.setLayoutParams(fullScreenButtonParams);
    }

    public void setPlayStateListener(PlayStateListener listener){
        // Passing null stops forwarding, since onPlayStateChanged checks for null.
        playStateListener = listener;
    }

    public void showFullScreenButton(){
        fullScreenButton.setVisibility(VISIBLE);
    }
}
