/*
 * Plays a muted video in one DubGSYVideoPlayer view that moves between containers, while a
 * separate audio track in MediaPlayerController follows the player's state callbacks. play or
 * attachTo moves the player into a container, stores the audio URL and starts the video. After
 * that, onPreparing starts the audio and onPrepared mutes the video and resumes the audio.
 * onPlaying then seeks the audio to the video position, while pause and completion pause or stop
 * the audio. onScrolled detaches and releases both once the player is scrolled fully out of view.
 */
package com.pelbelor.xxxx.aphone.util.video;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.pelbelor.xxxx.aphone.ui.DubGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.IOException;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 视频播放Helper
 */
public class VideoPlayerHelper implements DubGSYVideoPlayer.PlayerStateListener {

    public static final String TAG = "VideoListHelper";

    // 视频实例
    DubGSYVideoPlayer player;

    String currentUrl;

    protected Rect r = new Rect();

    /**
     * setPlayManager is a static call, so the Exo2 choice applies to PlayerFactory as a whole, not
     * only to this player.
     */
    public VideoPlayerHelper(DubGSYVideoPlayer video) {
        this.player = video;
        player.setPlayerStateChangeListener(this);
        // 注册exo2播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    /**
     * Returns whole seconds, truncated: 12,500 ms gives 12; an IOException gives 0.
     */
    private int getVideoDuration(String videoUrl) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            return duration / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void startPlayback() {
        if (player != null) {
            player.getGSYVideoManager().start();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (player != null) {
            player.onVideoPause();
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Stops the video and then releases its media player through the player's video manager.
        if (player != null) {
            player.getGSYVideoManager().stop();
            player.getGSYVideoManager().releaseMediaPlayer();
        }
    }

    // 附加到指定容器后播放视频
    public void attachTo(ViewGroup container, String videoUrl, String currentUrl) {
        if (player == null) {
            Logger2.errorTagged(TAG, "player为空, 请先注册!");
        }
        // A view may have only one parent, so the player must leave its old container before
        // addView or that call throws.
        detachFromParent(); // 先脱离当前环境
        container.addView(player);

        // Holds the audio URL, which onPreparing hands to the audio controller.
        this.currentUrl = currentUrl;
        // 设置播放 URL
        player.setUp(videoUrl, false, "");
        // 立即开始播放
        player.startPlayLogic();
    }

    // 从容器中脱离
    public void detachFromParent() {
        // Pauses the video and clears the old container's tag before removing the player from it.
        ViewGroup oldParent = (ViewGroup) player.getParent();
        if (oldParent != null) {
            pausePlayback();
            oldParent.setTag(null);
            // 从原来的父布局移除
            oldParent.removeView(player);
        }
    }

    // 在滚动监听中调用（用于可见性、播放/暂停判断）
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (player != null) {
            if (player.getParent() != null) {
                // getLocalVisibleRect returns false once no part of the player is visible; the
                // video and audio are then torn down, and a new play call is needed to show it
                // again.
                if (!player.getLocalVisibleRect(r)) {
                    // 不再可见，释放
                    detachFromParent();
                    releasePlayer();
                    MediaPlayerController.getInstance().stop();
                }
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPreparing() {
        // Starts the audio from currentUrl with an empty finish callback, so nothing runs when the
        // audio ends.
        MediaPlayerController.getInstance().playUrl(currentUrl, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        }, 0);
    }

    @Override
    public void onPlaying() {
        // The position in milliseconds is cast to int and used to keep the audio in step with the
        // video.
        int currentPosition = (int) player.getGSYVideoManager().getCurrentPosition();
        MediaPlayerController.getInstance().seekTo(currentPosition);
    }

    @Override
    public void pause() {
        MediaPlayerController.getInstance().pause();
        Logger2.errorTagged(TAG, "onMediaPause");
    }

    @Override
    public void onAutoComplete() {
        // 播放完成，停止音频
        MediaPlayerController.getInstance().stop();
    }

    @Override
    public void onPrepared() {
        // Mutes the video each time it is prepared, so only the separate audio track is heard.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
        // 准备播放，恢复音频
        MediaPlayerController.getInstance().resume();
        Logger2.errorTagged(TAG, "onMediaResume");
    }

    @Override
    public void onIdle() {

    }

    /**
     * The audioUrl passed here becomes currentUrl for the audio playback.
     */
    public void play(ViewGroup container, String videoUrl, String audioUrl) {
        attachTo(container, videoUrl, audioUrl);
    }

    public void resume() {
        resumePlayback();
    }

    public void release() {
        releasePlayer();
    }
}
