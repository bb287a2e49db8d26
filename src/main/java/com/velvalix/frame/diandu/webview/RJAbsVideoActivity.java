/*
 * Abstract full-screen video screen that owns the playback controls, while subclasses supply the
 * player through the abstract position, duration and playback methods. onCreate needs a non-empty
 * "video_url" extra and takes a "video_size" aspect ratio and the intent's source bounds, then
 * starts a self-repeating handler loop that refreshes time and seekbar every 200 ms. Message 0
 * hides the controls and is scheduled 3 s after they appear during playback. On entry the video
 * layout zooms out from the source bounds to its laid-out place, and back press plays the reverse
 * before finishing. onDestroy stops the handler loop and posts a VideoEvent on EventBus.
 */
package com.velvalix.frame.diandu.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.activity.BaseDianduActivity;
import com.velvalix.frame.diandu.bean.VideoEvent;
import com.velvalix.frame.diandu.utils.PlayerUtil;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.diandu.webview.view.ImmersiveHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class RJAbsVideoActivity extends BaseDianduActivity implements Handler.Callback {

    protected TextureView videoView;
    private ImageView playPauseButton;
    private TextView playTimeView;
    private TextView durationView;
    private SeekBar seekBar;
    private View controlBar;

    /**
     * Defaults to false. Seekbar drags only move playback once it is true.
     */
    protected boolean canSeek;
    protected String videoUrl;
    private ImmersiveHelper videoHelper;
    private boolean controlsVisible;
    /**
     * True while the user drags the seekbar, so updateProgress does not move the thumb under the
     * finger.
     */
    private boolean userSeeking;
    /**
     * Created with this activity as its callback, so messages 0 and 1 land in handleMessage on the
     * creating thread's looper.
     */
    private Handler uiHandler = new Handler(this);


    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 refreshes the display and re-posts itself every 200 ms. The loop runs from
        // onCreate until onDestroy removes it.
        switch (msg.what) {
            case 0:
                setControlsVisible(false);
                return true;
            case 1:
                updateProgress();
                uiHandler.sendEmptyMessageDelayed(1, 200);
                return true;
        }
        return false;
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels any pending auto-hide so the controls stay visible while dragging.
            uiHandler.removeMessages(0);
            userSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Auto-hide restarts after the drag ends, only during playback.
            userSeeking = false;
            if (isPlaying()) {
                uiHandler.sendEmptyMessageDelayed(0, 3000);
            }
            if (canSeek) {
                int progress = seekBar.getProgress();
                // Maps seekbar units (0 to 10000) back to a player position. For example, progress
                // 2500 with duration 120000 gives 2500 * 120000 / 10000 = 30000. The long duration
                // makes the multiplication 64-bit, so it does not overflow int.
                int position = (int) (progress * getDuration() / 10000);
                seekTo(position);
            }
        }
    };

    protected void setAspectRatio(float ratio) {
        // The cast requires videoLayout's parent to be a PercentRelativeLayout. Setting
        // aspectRatio lets that layout derive the height from the width.
        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.getPercentLayoutInfo().aspectRatio = ratio;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * startBounds comes from the launching intent. computeScale turns it into the scale and
     * translation fields, which the enter animation starts from and the exit animation returns to.
     */
    private Rect startBounds;
    private float scaleX, scaleY;
    private int translationX, translationY;
    private View videoLayout, rootLayout;
    private View closeButton;
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    @Override
    public void onBackPressed() {
        // Finishing is deferred to the exit animation's end action instead of happening here.
        playExitAnimation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        // When the extra is absent, the ratio is 16/9, about 1.78.
        float ratio = intent.getFloatExtra("video_size", 16f / 9);
        startBounds = intent.getSourceBounds();
        // An empty URL ends the screen before the layout is set; the return skips every view
        // lookup below.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("无效的视频地址");
            finish();
            return;
        }
        setContentView(R.layout.wv_activity_video);
        closeButton = findViewById(R.id.close_video);
        rootLayout = findViewById(R.id.layout);
        videoLayout = findViewById(R.id.video_layout);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        videoView = (TextureView) findViewById(R.id.video);
        playPauseButton = (ImageView) findViewById(R.id.btn_play_pause);
        playTimeView = (TextView) findViewById(R.id.play_time_view);
        durationView = (TextView) findViewById(R.id.play_duration_view);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // 10000 steps give per-ten-thousand resolution, shared by updateProgress and the seek
        // mapping.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(seekListener);
        controlBar = findViewById(R.id.control_bar);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps toggle the controls only during playback; while paused, they stay as they
                // are.
                if (isPlaying()) {
                    setControlsVisible(!controlsVisible);
                }
            }
        });
        setAspectRatio(ratio);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hides itself so it is not seen during the exit animation.
                v.setVisibility(View.GONE);
                onBackPressed();
            }
        });
        videoHelper = new ImmersiveHelper(this, 3, 3);
        // Starts the 200 ms progress loop.
        uiHandler.sendEmptyMessage(1);
        startEnterAnimation();
    }

    private void startEnterAnimation() {
        // The scale can only be computed once videoLayout has its final size, so the work waits
        // for the first pre-draw. The listener removes itself so this runs once.
        videoLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                videoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                computeScale();
                playEnterAnimation();
                return true;
            }
        });
    }

    /**
     * Maps the layout's on-screen rect onto the source bounds. For example, source 320x180 at
     * (40,600) and layout 1080x608 at (0,656) give scale 320/1080 ≈ 0.296 and 180/608 ≈ 0.296, and
     * translation (40, -56).
     */
    private void computeScale() {
        Rect rect = new Rect();
        videoLayout.getGlobalVisibleRect(rect);
        scaleX = startBounds.width() * 1.0f / rect.width();
        scaleY = startBounds.height() * 1.0f / rect.height();
        translationX = startBounds.left - rect.left;
        translationY = startBounds.top - rect.top;
    }

    @SuppressLint("RestrictedApi")
    private void playEnterAnimation() {
        // A top-left pivot makes the scaled view's corner sit exactly at the translated source
        // corner.
        videoLayout.setPivotX(0);
        videoLayout.setPivotY(0);
        videoLayout.setScaleX(scaleX);
        videoLayout.setScaleY(scaleY);
        videoLayout.setTranslationX(translationX);
        videoLayout.setTranslationY(translationY);
        videoLayout.setAlpha(0.8f);
        rootLayout.setAlpha(0.1f);

        ViewPropertyAnimatorCompat animVideo = ViewCompat.animate(videoLayout)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0);
        ViewPropertyAnimatorCompat rootAnim = ViewCompat.animate(rootLayout).alpha(1f);
        // Both views animate together for 300 ms with deceleration: the video grows to full size
        // and opacity while the background fades in from 0.1.
        new ViewPropertyAnimatorCompatSet()
                .play(animVideo)
                .play(rootAnim)
                .setDuration(300)
                .setInterpolator(decelerateInterpolator)
                .start();
    }

    @SuppressLint("RestrictedApi")
    private void playExitAnimation() {
        ViewPropertyAnimatorCompat animVideo = ViewCompat.animate(videoLayout)
                .alpha(0.8f)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(translationX)
                .translationY(translationY);
        // finish runs only when the fade-out ends. overridePendingTransition(0, 0) then drops the
        // window's default exit transition, since the zoom has already played.
        ViewPropertyAnimatorCompat rootAnim = ViewCompat.animate(rootLayout).alpha(0.1f).withEndAction(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        new ViewPropertyAnimatorCompatSet()
                .play(animVideo)
                .play(rootAnim)
                .setDuration(300)
                .setInterpolator(decelerateInterpolator)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both messages stops the refresh loop and any pending hide, so no callback
        // touches views after destroy.
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        EventBus.getDefault().post(new VideoEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going through togglePlayPause also resets the icon and cancels the auto-hide.
        if (isPlaying()) {
            togglePlayPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode is reapplied on every return to the foreground.
        videoHelper.enterImmersive();
    }

    protected abstract boolean isPlaying();

    protected abstract void startPlayback();

    protected abstract void pausePlayback();

    protected abstract long getCurrentPosition();

    protected abstract long getDuration();

    protected abstract long getBufferedPosition();

    protected abstract void seekTo(int position);

    private void updateProgress() {
        // Positions are narrowed to int. The progress math multiplies by 10000L, so a large
        // current value does not overflow before the division.
        int current = (int) getCurrentPosition();
        int buffer = (int) getBufferedPosition();
        int total = (int) getDuration();
        playTimeView.setText(PlayerUtil.formatTime(current));
        durationView.setText(PlayerUtil.formatTime(total));
        // total > 0 avoids dividing by zero before the duration is known. For example, current
        // 45000 of total 180000 gives progress 2500.
        if (total > 0 && !userSeeking) {
            int progress = (int) (current * 10000L / total);
            seekBar.setProgress(progress);
        }
        // The secondary progress shows the buffered point on the same 0 to 10000 scale.
        if (total > 0 && buffer > 0) {
            int positionBuffer = (int) (buffer * 10000L / total);
            seekBar.setSecondaryProgress(positionBuffer);
        }
    }

    /**
     * Shows or hides the play button, control bar and close button together and refreshes the
     * icon. The 3 s auto-hide is restarted only when the controls become visible during playback.
     */
    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        playPauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        updatePlayIcon(isPlaying());
        if (visible && isPlaying()) {
            uiHandler.removeMessages(0);
            uiHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    protected void updatePlayIcon(boolean playing) {
        playPauseButton.setImageResource(playing ? R.drawable.new_pause_video : R.drawable.new_play_video);
    }

    /**
     * Pausing cancels the auto-hide so the controls stay up. Starting schedules a hide in 3 s, but
     * does not make hidden controls visible.
     */
    protected void togglePlayPause() {
        if (isPlaying()) {
            pausePlayback();
            updatePlayIcon(false);
            uiHandler.removeMessages(0);
        } else {
            startPlayback();
            updatePlayIcon(true);
            uiHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    protected void showToast(String hint) {
        ToastUtil.makeToastWithDuration(this, hint, Toast.LENGTH_SHORT).show();
    }
}
