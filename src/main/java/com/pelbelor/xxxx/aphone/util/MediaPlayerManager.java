/*
 * A single shared instance passes every ZHLMediaPlayer call straight to the player that
 * ExoMediaPlayerManager.getInstance() returned when this class was first loaded. It keeps no state
 * of its own, so its state, position, duration and listener are all those of that player. Screens
 * that use this class and screens that use ExoMediaPlayerManager directly therefore control the
 * same playback.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

/** The app's shared ExoPlayer ({@link ExoMediaPlayerManager}), as the listening screens hold it. */
public class MediaPlayerManager implements ZHLMediaPlayer {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    /**
     * This reference is taken once, when the instance is built, and is never replaced.
     */
    private final ZHLMediaPlayer player = ExoMediaPlayerManager.getInstance();

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void play(String source, FinishCallback callback) {
        player.play(source, callback);
    }

    @Override
    public void playWithDuration(String source, int duration, FinishCallback callback) {
        player.playWithDuration(source, duration, callback);
    }

    /**
     * The arguments are passed in the interface's order, with the callback before the duration,
     * which is the reverse of playWithDuration.
     */
    @Override
    public void playUrl(String source, FinishCallback callback, int duration) {
        player.playUrl(source, callback, duration);
    }

    @Override
    public void attachErrorListener() {
        player.attachErrorListener();
    }

    @Override
    public void setListener(PlaybackListener listener) {
        player.setListener(listener);
    }

    @Override
    public MediaState getState() {
        return player.getState();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void release() {
        // The field keeps referring to the released player, so calls made after this go to that
        // player and depend on how it handles them.
        player.release();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void restart() {
        player.restart();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    @Override
    public void setSonicSpeed(float speed) {
        player.setSonicSpeed(speed);
    }

    @Override
    public void stop() {
        player.stop();
    }
}
