/*
 * Keeps one MediaPlayer at a time for the evaluation cards and reports each start, stop and
 * failure on the EventBus. play and playSection both go through start, which first stops whatever
 * is playing, so the old sentence id gets its ended event before the new id is set. Playback ends
 * through stop, which is reached from the completion listener, from the main-thread timer of a
 * section, or from a caller. stop releases the player and clears the id, so later events carry
 * nothing.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.velvalix.frame.diandu.event.EvaluatePlayEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Player of the evaluation cards: plays a pupil's recording whole (play) or a stretch of the
 * book's audio (playSection). Each start and end is posted as an EvaluatePlayEvent of type 1 for
 * the sentence id: play state 2 while playing, 1 when ended, 3 on error.
 */
public class AudioPlayer2 {
    private static AudioPlayer2 instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String playingId;
    private boolean playingMine;
    /**
     * Posted on the main-looper handler when a section has an end, and removed by every stop, so
     * the timer of an earlier section cannot cut off a later one.
     */
    private final Runnable stopAtEnd = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    private AudioPlayer2(Context context) {
    }

    public static AudioPlayer2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer2.class) {
                if (instance == null) {
                    instance = new AudioPlayer2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Plays the whole file: the pupil's own recording. */
    public void play(String id, File file) {
        start(id, file, true, 0, -1);
    }

    /** Plays the book audio from startMs to endMs. */
    public void playSection(String id, File file, int startMs, int endMs) {
        start(id, file, false, startMs, endMs);
    }

    private void start(String id, File file, boolean mine, int startMs, int endMs) {
        stop();
        playingId = id;
        playingMine = mine;
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            player.prepare();
            // A start of 0 plays from the beginning with no seek.
            if (startMs > 0) {
                player.seekTo(startMs);
            }
            player.start();
            post(EvaluatePlayEvent.state_complete);
            // Only a section whose end lies after its start gets a timer: playSection(id, f, 3000,
            // 5500) stops after 2500 ms of play, while play passes -1 and runs to the end of the
            // file.
            if (endMs > startMs) {
                handler.postDelayed(stopAtEnd, endMs - startMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failed id is still set here, so the error event names it; it is cleared only
            // afterwards.
            release();
            post(EvaluatePlayEvent.state_error);
            playingId = null;
        }
    }

    public void stop() {
        handler.removeCallbacks(stopAtEnd);
        if (player != null) {
            release();
            post(EvaluatePlayEvent.state_change);
        }
        playingId = null;
    }

    public void destroy() {
        stop();
        instance = null;
    }

    private void release() {
        if (player != null) {
            // MediaPlayer.stop throws when the player never reached a prepared or started state,
            // as after a failed prepare, so that error is ignored and release still runs.
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
            player = null;
        }
    }

    private void post(int state) {
        if (playingId == null) {
            return;
        }
        EvaluatePlayEvent event = new EvaluatePlayEvent(1, playingId, playingMine);
        event.setPlayState(state);
        EventBus.getDefault().post(event);
    }
}
