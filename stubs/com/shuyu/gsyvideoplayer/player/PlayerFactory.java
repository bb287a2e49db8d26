// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer.player;

/** Which player kind to use; the platform player is the only one here. */
public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
