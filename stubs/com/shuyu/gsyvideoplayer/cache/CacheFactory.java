// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer.cache;

/** Which cache kind to use; nothing is cached here. */
public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
