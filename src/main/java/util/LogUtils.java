package util;

import android.util.Log;

/** Log lines of the video players, under one tag. */
public class LogUtils {
    private static final String TAG = "ZHLVideoPlayer";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
