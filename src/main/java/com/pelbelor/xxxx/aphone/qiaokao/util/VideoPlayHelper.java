/*
 * Plays a video muted in a list item while a separate audio track plays through the
 * MediaPlayerController instance. One JCVideoPlayerStandard is moved between item containers by
 * play, and this object, registered as its status listener, mirrors each video event onto the
 * audio: start plays the audio from 0, progress seeks it, and pause, resume and completion pause,
 * resume and stop it. Global sound-off is switched on in the constructor.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;

/**
 * 静音播放视频，同时播放对应的音频
 */
public class VideoPlayHelper implements JCVideoPlayer.OnMediaPlayerStatusChangedListener {
    JCVideoPlayerStandard videoPlayer;
    /**
     * Tag put on a container while it hosts the player; play skips any container that already
     * carries a tag.
     */
    private static final String TAG_KEY = "isHaveVideoTag";
    String mediaUrl = "";
    int duration;

    public VideoPlayHelper(Context context) {
        videoPlayer = new JCVideoPlayerStandard(context);
        //设置全局静音
        JCVideoPlayerManager.setIsSoundOff(true);
        videoPlayer.setOnMediaPlayerStatusChangedListener(this);
    }

    /**
     * Prepares the URL synchronously, blocking the calling thread; returns whole seconds, or 0 on
     * IOException.
     */
    private int getMediaDuration(String mediaUrl) {
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(mediaUrl);
            mp.prepare();
            duration = mp.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }

    public void clearProgress() {
        JCUtils.clearSavedProgress(videoPlayer.getContext(), videoPlayer.url);
    }

    public void releaseAll() {
        MediaPlayerController.getInstance().stop();
        JCVideoPlayer.releaseAllVideos();
    }

    public void play(View itemView, String videoUrl, String mediaUrl) {
        clearProgress();
        final FrameLayout frameLayout = (FrameLayout) itemView;
        // Only an untagged container is set up, so a second play on the same item does nothing.
        if (frameLayout.getTag() == null) {
            frameLayout.setTag(TAG_KEY);
            FrameLayout fqParent = (FrameLayout) videoPlayer.getParent();
            // Detaching from the previous container stops all playback and clears that container's
            // tag, so it can host the player again later.
            if (fqParent != null) {
                releaseAll();
                fqParent.setTag(null);
                fqParent.removeView(videoPlayer);
            }
            frameLayout.addView(videoPlayer);
            videoPlayer.setUp(videoUrl, 0, "");
            // The video starts half a second after setUp; the audio then follows through
            // onMediaStart.
            videoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoPlayer.startVideo();
                }
            }, 500);
            // mediaUrl must be stored here for onMediaStart to play the matching audio.
            this.mediaUrl = mediaUrl;
            duration = getMediaDuration(mediaUrl);
        }
    }


    public void release() {
        releaseAll();
        MediaPlayerController.getInstance().release();
    }

    /**
     * Restarts the video only while the player is attached to a container.
     */
    public void resume() {
        if (videoPlayer.getParent() != null) {
            videoPlayer.startVideo();
        }
    }

    @Override
    public void onMediaStart() {
        Logger2.printObject("执行：onMediaStart:" + System.currentTimeMillis());
        MediaPlayerController.getInstance().playUrl(mediaUrl, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        }, 0);
    }

    @Override
    public void onMediaProgressChanged(int position) {
        Logger2.printObject("进度变化：" + position + "," + System.currentTimeMillis());
        // Passes the video position unchanged to the audio seek, keeping the two tracks in step.
        MediaPlayerController.getInstance().seekTo(position);
    }

    @Override
    public void onMediaComplete() {
        Logger2.printObject("执行：onMediaComplete");
        MediaPlayerController.getInstance().stop();
    }

    @Override
    public void onMediaPause() {
        Logger2.printObject("执行：onMediaPause");
        MediaPlayerController.getInstance().pause();
    }

    @Override
    public void onMediaResume() {
        Logger2.printObject("执行：onMediaResume");
        MediaPlayerController.getInstance().resume();
    }

}
