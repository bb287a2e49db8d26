package com.pelbelor.xxxx.aphone.util.audio;

/**
 * The audio player that MediaPlayerController (android MediaPlayer), ExoAudioPlayer and
 * ExoMediaPlayerManager implement.
 * <p>
 * The players name some operations differently (play / playFile, setListener /
 * setPlaybackListener ...). Each such group is a ring of default methods, each passing the call
 * on to the next name; every player overrides one name of a group, which ends the ring there, so
 * a caller can use any of the names on any player.
 */
public interface ZHLMediaPlayer {

    enum MediaState {
        MEDIA_IDE, MEDIA_PREPARED, MEDIA_STARTED, MEDIA_PAUSED, MEDIA_STOPED, MEDIA_FINISHED
    }

    /** Called once when a source has played to its end. */
    interface FinishCallback {
        void finishCallback();
    }

    /** A completion callback that a screen keeps for several plays. */
    interface CompletionCallback2 extends FinishCallback {
    }

    interface PlaybackListener {
        void start();

        void pause();

        void stop();

        void finish();
    }

    // Plays a file or url from its start.
    default void play(String source, FinishCallback callback) {
        playFile(source, callback);
    }

    default void playFile(String source, FinishCallback callback) {
        play(source, callback);
    }

    // Plays a source whose length in ms the caller knows (0: ask the player).
    default void playWithDuration(String source, int duration, FinishCallback callback) {
        playFileFrom(source, duration, callback);
    }

    default void playFileFrom(String source, int duration, FinishCallback callback) {
        playWithDuration(source, duration, callback);
    }

    // Prepares a url asynchronously and plays it once prepared.
    default void playSource(String source, FinishCallback callback, int duration) {
        playUrl(source, callback, duration);
    }

    default void playUrl(String source, FinishCallback callback, int duration) {
        playPrepared(source, callback, duration);
    }

    default void playPrepared(String source, FinishCallback callback, int duration) {
        playOnPrepared(source, callback, duration);
    }

    default void playOnPrepared(String source, FinishCallback callback, int duration) {
        play(source, callback, duration);
    }

    default void play(String source, FinishCallback callback, int duration) {
        playSource(source, callback, duration);
    }

    default void attachErrorListener() {
        setErrorListener();
    }

    default void setErrorListener() {
        attachErrorListener();
    }

    default void setListener(PlaybackListener listener) {
        setPlaybackListener(listener);
    }

    default void setPlaybackListener(PlaybackListener listener) {
        setListener(listener);
    }

    MediaState getState();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    void pause();

    void release();

    void reset();

    void restart();

    void resume();

    void seekTo(int msec);

    void setSonicSpeed(float speed);

    void stop();
}
