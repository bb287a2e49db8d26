package com.pelbelor.xxxx.aphone.live.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.live_bd_lib.BDCloudVideoView;

import app.live.LiveRouter;
import app.live.RsaCrypto;

/**
 * Live room that plays the teacher's stream in a BDCloudVideoView (videoView, set by the screen).
 * The stream address comes encrypted in the room data (flv_addr).
 */
public abstract class BaseVideoLiveActivity extends BaseIMLiveActivity {

    protected BDCloudVideoView videoView;

    /** No playable stream address, or the stream failed. */
    protected abstract void onPlaybackUnavailable();

    /** The stream is ready to show. */
    protected abstract void onVideoPrepared();

    /** The teacher switched the camera off. */
    protected void onVideoClosed() {
        liveController.showCameraClosed();
    }

    /** The teacher switched the camera on. */
    protected void onVideoOpened() {
        liveController.hideStatus();
    }

    /** After the room data loaded: wait for the teacher, or play when the stream is on. */
    protected void beginPlayback() {
        if (liveInfo.live_status == 3) {
            return;
        }
        if (liveInfo.forbidden_video == 1) {
            onVideoClosed();
        }
        if (liveInfo.rtmp_status == 1) {
            startVideoPlayer();
        } else {
            liveController.showWaitingTeacher();
        }
    }

    protected void startVideoPlayer() {
        String url = "";
        if (!TextUtils.isEmpty(liveInfo.flv_addr)) {
            try {
                url = RsaCrypto.decryptRsa(liveInfo.flv_addr, LiveRouter.KEY_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(url)) {
            onPlaybackUnavailable();
            return;
        }
        videoView.setOnPreparedListener(() -> onVideoPrepared());
        videoView.setOnErrorListener((what, extra) -> onPlaybackUnavailable());
        videoView.setVideoPath(url);
        videoView.start();
    }

    protected void showVideo() {
        videoView.setVisibility(View.VISIBLE);
        liveController.hideStatus();
    }

    /** A room that has already ended shows so instead of waiting. */
    protected void reportLiveStop() {
        if (liveInfo.live_status == 3) {
            liveController.showLiveEnded();
        }
    }
}
