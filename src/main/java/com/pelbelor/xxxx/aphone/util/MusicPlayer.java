/*
 * Plays one local audio file at a time through a MediaPlayer held by a single instance, which
 * create() replaces. play prepares the file synchronously, starts it and starts a ProgressThread.
 * That thread reports the position through a MUSIC_ACTION broadcast and an EventBus event, and
 * completion sends the same pair with a completion marker. currentPath records the prepared file,
 * so playing the same path again resumes without reloading, while stop, halt and completion clear
 * it to force a reload. The thread and the player callbacks share playing, progressThread and
 * player with the calling thread.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import zhl.common.utils.DensityUtils;

import com.pelbelor.xxxx.aphone.eventbus.MusicPlayEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class MusicPlayer {
    /**
     * Set to null by stop(); the other methods check for null, except play, whose release call
     * sits inside its own catch.
     */
    public MediaPlayer player = new MediaPlayer();
    private Context context;
    private volatile ProgressThread progressThread = new ProgressThread();
    private long lastPosition = 0;
    private volatile boolean playing = true;
    private static MusicPlayer instance;
    private String currentPath = "";
    private int musicType = 0;

    private MusicPlayer() {
    }

    public static MusicPlayer create(Context context, int type) {
        // The old instance's thread is ended through that instance's playing flag; Thread.stop
        // throws on Android, and the empty catch absorbs that.
        if (instance != null) {
            try {
                instance.playing = false;
                instance.progressThread.stop();
            } catch (Exception e) {
            }
        }
        instance = new MusicPlayer();
        instance.context = context;
        instance.musicType = type;

        return instance;
    }

    private void startProgressThread() {
        // Replacing progressThread makes any older thread leave its loop, since each thread runs
        // only while it is the current one.
        playing = true;
        progressThread = new ProgressThread();
        progressThread.start();
    }

    private void stopProgressThread() {
        try {
            playing = false;
            progressThread.stop();
        } catch (Exception e) {
            //do nothing
        }
    }

    public long getCurrentPosition() {
        if (player != null) {
            // Also refreshes lastPosition; both this method and getDuration return -1 once stop()
            // has dropped the player.
            lastPosition = player.getCurrentPosition();
            return lastPosition;
        }
        return -1;
    }

    public int getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return -1;
    }

    public int getMusicType() {
        return musicType;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public boolean isPlayingPath(String path) {
        // True only for the loaded path, compared trimmed, while audio is actually playing; a
        // paused player or a different file gives false.
        if (player != null && path.trim().equals(currentPath.trim())) {
            return player.isPlaying();
        }
        return false;
    }

    public void togglePlayPause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            // Reporting stops before pausing and starts again after resuming, so no progress is
            // sent for a paused player.
            stopProgressThread();
            player.pause();
        } else {
            player.start();
            startProgressThread();
        }
    }

    public boolean play(final String path) {
        if (path != null) {
            try {
                // A new path releases the old player and builds a fresh one; the same path skips
                // loading and just resumes from where the player stands.
                if (!path.trim().equals(currentPath.trim())) {
                    try {
                        // After stop() the player is null; the exception from this call is caught
                        // and printed, and a new player is created next.
                        player.release();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    player = new MediaPlayer();
                    // Cleared before the file check, so a missing file does not leave the old path
                    // marked as loaded.
                    currentPath = "";
                    File file = new File(path);
                    if (!file.isFile() || !file.exists()) {
                        DensityUtils.showToast(context, "文件不存在，无法播放");
                        return false;
                    }
                    player.reset();
                    player.setDataSource(path);
                    // prepare blocks until the file is ready; currentPath is set only after it
                    // succeeds, so a failed load is retried on the next play.
                    player.prepare();
                    currentPath = path;
                }
                player.start();
                startProgressThread();
                // Listeners are set again on each play, on whichever player is current at that
                // point.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        stopProgressThread();
                        Intent intent = new Intent("MUSIC_ACTION");
                        intent.putExtra("T", "C");
                        intent.putExtra("musicType", musicType);
                        context.sendBroadcast(intent);
                        // Clearing the path on completion makes the next play of the same file
                        // reload it from the start.
                        currentPath = "";
                        EventBus.getDefault().post(new MusicPlayEvent(MusicPlayEvent.EventType.PLAYCOMPLETE, musicType));
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        stopProgressThread();
                        DensityUtils.showToast(context, "播放失败");
                        try {
                            mp.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false; // false: the error is not treated as handled here
                    }
                });
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Only the current player is started; a callback from a replaced player
                        // does nothing.
                        if (mp == player) {
                            player.start();
                        }
                    }
                });


            } catch (IllegalStateException e) {
                e.printStackTrace();
                // Failures from setDataSource, prepare or start are printed and reported as false.
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            DensityUtils.showToast(context, "文件不存在，无法播放");
            return false;
        }
        return true;
    }

    public void stop() {
        currentPath = "";
        if (player != null) {
            // Stop, reset and release run in that order, then the player is nulled so later calls
            // skip it; progress reporting ends last.
            player.stop();
            player.reset();
            player.release();
            player = null;
            stopProgressThread();
        }
    }

    public void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    /**
     * While playing, sends a "P" progress broadcast and a PLAYING event about every 20 ms.
     * Exceptions are swallowed, so the loop runs until playing is false or a newer thread
     * replaces it.
     */
    class ProgressThread extends Thread {
        @Override
        public void run() {
            // Starting a new thread retires this one without interrupting it; the position is in
            // milliseconds, sent as a long in the broadcast and as an int in the event.
            while (playing && progressThread == this) {
                try {
                    if (player != null && player.isPlaying()) {
                        Intent intent = new Intent("MUSIC_ACTION");
                        intent.putExtra("musicType", musicType);
                        intent.putExtra("T", "P");
                        intent.putExtra("progress", getCurrentPosition());
                        context.sendBroadcast(intent);
                        EventBus.getDefault().post(new MusicPlayEvent(MusicPlayEvent.EventType.PLAYING, (int) getCurrentPosition(), musicType));
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Stops playback without releasing the player; because currentPath is cleared, the next play
     * loads the file into a new player.
     */
    public void halt() {
        stopProgressThread();
        currentPath = "";
        if (player != null) {
            player.stop();
        }
    }
}
