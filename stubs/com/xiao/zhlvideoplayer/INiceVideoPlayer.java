// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. Its methods have the names of NiceVideoPlayer
// (com.xiao.nicevideoplayer), which the fork's callers' use matches.
package com.xiao.zhlvideoplayer;

/** What a controller may ask of its player. States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 buffering while playing, 6 buffering while paused, 7 completed. Modes: 10 normal, 11 full screen. */
public interface INiceVideoPlayer {
    void start();

    void restart();

    void pause();

    void seekTo(long pos);

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    boolean isError();

    boolean isCompleted();

    /** Leaves full screen. @return whether it was in full screen */
    boolean exitFullScreen();

    /** Enters full screen. */
    void enterFullScreen();

    /** @return whether it is in full screen */
    boolean isFullScreen();

    /** @return whether it is idle (never started) */
    boolean isIdle();

    /** @return whether it is prepared but not yet playing */
    boolean isPrepared();

    /** @return whether it is preparing */
    boolean isPreparing();

    /** @return whether it is buffering while playing */
    boolean isBufferingPlaying();

    /** @return whether it is in the normal (not full screen) mode */
    boolean isNormal();
}
