/*
 * Writes messages to the Android log at debug, info or error level. The one-argument forms use the
 * fixed tag "zhl", and the two-argument forms use the caller's tag.
 */
package zhl.common.utils;

import android.util.Log;

/** Debug logging under the app's tag. */
public class LogUtil {
    private static final String TAG = "zhl";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        // print and printJson end here too, so JSON text is logged exactly as given, at debug
        // level under "zhl".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void printJson(String json) {
        log(json);
    }
}
