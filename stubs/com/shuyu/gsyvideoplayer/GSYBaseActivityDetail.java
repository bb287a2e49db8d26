// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * A screen with one detail player: builds it from getGSYVideoOptionBuilder(), pauses and resumes it
 * with the screen, and releases playback when the screen goes.
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity {
    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    private final GSYSampleCallBack events = new GSYSampleCallBack() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            GSYBaseActivityDetail.this.onStartPrepared(url, objects);
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            isPlay = true;
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            GSYBaseActivityDetail.this.onAutoComplete(url, objects);
        }
    };

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was tapped. */
    public abstract void clickForFullScreen();

    /** @return whether the screen turns with the device while playing */
    public abstract boolean getDetailOrientationRotateAuto();

    /** Prepares turning to landscape and the full-screen button. */
    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
                showFull();
                clickForFullScreen();
            });
        }
    }

    /** initVideo, then applies the builder's settings to the player. */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(events).build(getGSYVideoPlayer());
    }

    public void showFull() {
        orientationUtils.resolveByClick();
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    public void onStartPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            GSYVideoManager.releaseAllVideos();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
