// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. The fork's one-letter method names are kept as its
// callers use them; each is documented.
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
    boolean a();

    /** Enters full screen. */
    void b();

    /** @return whether it is in full screen */
    boolean d();

    /** @return whether it is idle (never started) */
    boolean e();

    /** @return whether it is prepared but not yet playing */
    boolean k();

    /** @return whether it is preparing */
    boolean o();

    /** @return whether it is buffering while playing */
    boolean p();

    /** @return whether it is in the normal (not full screen) mode */
    boolean q();
}
