// Stand-in for ijkplayer's player interface and GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media), not served:
// the player is the platform MediaPlayer. Only the members the app calls. The app's other name for this player,
// com.google.android.exoplayer.KExoMediaPlayer, extends it.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Plays one audio or video source through the platform media player; listeners get this player. */
public class IjkExo2MediaPlayer implements IMediaPlayer {
    protected final Context context;
    protected MediaPlayer player = new MediaPlayer();
    protected String dataSource;
    protected boolean isPreparing;
    protected float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;

    public IjkExo2MediaPlayer(Context context) {
        this.context = context;
        hook();
    }

    private void hook() {
        player.setOnPreparedListener(mp -> {
            isPreparing = false;
            applySpeed();
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) {
                onCompletion.onCompletion(this);
            }
        });
        // In this stub an error with no listener, or a listener that returns false, also makes the
        // platform MediaPlayer call its completion listener, so onCompletion reaches the app after
        // the error. The ExoPlayer-based IjkExo2MediaPlayer reports only the error.
        player.setOnErrorListener((mp, what, extra) -> {
            isPreparing = false;
            return onError != null && onError.onError(this, what, extra);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekComplete != null) {
                onSeekComplete.onSeekComplete(this);
            }
        });
    }

    private void applySpeed() {
        try {
            if (player.isPlaying() || speed != 1f) {
                PlaybackParams p = player.getPlaybackParams();
                player.setPlaybackParams(p.setSpeed(speed));
            }
        } catch (RuntimeException ignored) {
        }
    }

    /** A source that cannot be opened is reported through the error listener (MEDIA_ERROR_IO). */
    public void setDataSource(String path) {
        dataSource = path;
        try {
            player.setDataSource(path);
        } catch (IOException e) {
            if (onError != null) {
                onError.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        isPreparing = true;
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
        applySpeed();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        isPreparing = false;
        dataSource = null;
        player.reset();
    }

    public void release() {
        isPreparing = false;
        player.release();
    }

    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void seekTo(long ms) {
        player.seekTo((int) ms);
    }

    public long getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    /** Whether to cache what is streamed; the platform player keeps no cache. */
    public void setCache(boolean cache) {
    }

    /** Sets the playback speed (the pitch argument is not used). */
    public void setSpeed(float speed, float pitch) {
        this.speed = speed;
        if (isPlaying()) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }
}
