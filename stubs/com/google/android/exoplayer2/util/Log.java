// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served at the version the code uses: a player
// over the platform MediaPlayer with ExoPlayer's states and listener. Only the members the app calls.
package com.google.android.exoplayer2.util;

/** Logging, to the platform log. */
public final class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
