package com.pelbelor.xxxx.aphone.util.audio;

/**
 * The audio player that MediaPlayerController (android MediaPlayer), ExoAudioPlayer and
 * ExoMediaPlayerManager implement.
 * <p>
 * Callers name some operations differently (play / playFile, setListener / setPlaybackListener
 * ...): each operation has one abstract name that the players implement; the other names call it.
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

    /** Plays a file or url from its start. */
    void play(String source, FinishCallback callback);

    default void playFile(String source, FinishCallback callback) {
        play(source, callback);
    }

    /** Plays a source whose length in ms the caller knows (0: ask the player). */
    void playWithDuration(String source, int duration, FinishCallback callback);

    default void playFileFrom(String source, int duration, FinishCallback callback) {
        playWithDuration(source, duration, callback);
    }

    /** Prepares a url asynchronously and plays it once prepared. */
    void playUrl(String source, FinishCallback callback, int duration);

    default void playSource(String source, FinishCallback callback, int duration) {
        playUrl(source, callback, duration);
    }

    default void playPrepared(String source, FinishCallback callback, int duration) {
        playUrl(source, callback, duration);
    }

    default void playOnPrepared(String source, FinishCallback callback, int duration) {
        playUrl(source, callback, duration);
    }

    default void play(String source, FinishCallback callback, int duration) {
        playUrl(source, callback, duration);
    }

    void attachErrorListener();

    default void setErrorListener() {
        attachErrorListener();
    }

    void setListener(PlaybackListener listener);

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
