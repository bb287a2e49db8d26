// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The one platform media player all player views share; the view playing now is the listener. */
public class GSYVideoManager {
    private static GSYVideoManager instance;
    private MediaPlayer player;
    private GSYBaseVideoPlayer listener;
    private boolean needMute;
    private List<VideoOptionModel> options = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops whatever plays and frees the player. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer l = m.listener;
        m.releaseMediaPlayer();
        if (l != null) {
            l.onReleased();
        }
    }

    public void setNeedMute(boolean mute) {
        needMute = mute;
        if (player != null) {
            float v = mute ? 0f : 1f;
            player.setVolume(v, v);
        }
    }

    /**
     * The list is kept but never passed to the player in this stub, unlike GSYVideoPlayer, which
     * applies these options to its player core when it prepares.
     */
    public void setOptionModelList(List<VideoOptionModel> list) {
        options = list == null ? new ArrayList<VideoOptionModel>() : list;
    }

    /** Starts loading the url for the view; the view hears of readiness, completion and errors. */
    public void prepare(Context context, GSYBaseVideoPlayer view, String url, Map<String, String> headers,
                        boolean looping, float speed) {
        // Prepares on the calling thread with the platform MediaPlayer in this stub, unlike
        // GSYVideoPlayer, which uses an IJK player core by default and prepares on its own handler
        // thread.
        GSYBaseVideoPlayer last = listener;
        releaseMediaPlayer();
        if (last != null && last != view) {
            last.onReleased();
        }
        listener = view;
        player = new MediaPlayer();
        player.setLooping(looping);
        if (needMute) {
            player.setVolume(0f, 0f);
        }
        player.setOnPreparedListener(mp -> {
            if (speed != 1f) {
                try {
                    PlaybackParams p = mp.getPlaybackParams();
                    mp.setPlaybackParams(p.setSpeed(speed));
                } catch (RuntimeException ignored) {
                }
            }
            view.onPrepared();
        });
        player.setOnCompletionListener(mp -> view.onAutoCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            view.onError(what, extra);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            view.onInfo(what, extra);
            return false;
        });
        try {
            player.setDataSource(context, Uri.parse(url), headers);
            player.prepareAsync();
        } catch (Exception e) {
            view.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (RuntimeException ignored) {
            }
        }
    }

    public GSYBaseVideoPlayer getListener() {
        return listener;
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void seekTo(long ms) {
        if (player != null) {
            player.seekTo((int) ms);
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public long getCurrentPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return player == null ? 0 : player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
    }
}
