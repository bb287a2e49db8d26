// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served at the version the code uses: a player
// over the platform MediaPlayer with ExoPlayer's states and listener. Only the members the app calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plays a media source through the platform MediaPlayer, reporting ExoPlayer states. */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer player;
    private Surface surface;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long pendingSeek = -1;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener l) {
        listeners.add(l);
    }

    private void setState(int s) {
        state = s;
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, s);
        }
    }

    /** Loads the source; plays as soon as ready if playWhenReady is set. */
    public void prepare(MediaSource source) {
        // A fresh MediaPlayer is made on each call, so prepare can follow release; ExoPlayer
        // forbids any use of a player after release.
        release();
        player = new MediaPlayer();
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            if (pendingSeek >= 0) {
                mp.seekTo((int) pendingSeek);
                pendingSeek = -1;
            }
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        // ExoPlayer also reports the error through onPlayerError, which this listener lacks.
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_IDLE);
            return true;
        });
        try {
            player.setDataSource(context, source.getUri());
            player.prepareAsync();
            setState(STATE_BUFFERING);
        } catch (Exception e) {
            setState(STATE_IDLE);
        }
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (player != null && state == STATE_READY) {
            if (play) {
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
            setState(STATE_READY);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        if (player != null && state == STATE_READY) {
            player.seekTo((int) positionMs);
        } else {
            // The seek waits until a MediaPlayer is prepared, so after STATE_ENDED it waits for
            // the next prepare; ExoPlayer seeks at once.
            pendingSeek = positionMs;
        }
    }

    public long getCurrentPosition() {
        return player != null && (state == STATE_READY || state == STATE_ENDED) ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // ExoPlayer gives C.TIME_UNSET, not 0, for an unknown duration.
        return player != null && (state == STATE_READY || state == STATE_ENDED) ? player.getDuration() : 0;
    }

    /** Where the picture goes. */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void stop() {
        if (player != null && state != STATE_IDLE) {
            player.stop();
        }
        setState(STATE_IDLE);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
    }
}
