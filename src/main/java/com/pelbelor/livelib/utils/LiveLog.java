/*
 * Wraps android.util.Log so that every call goes through one static switch, which is off by
 * default; callers turn it on with setEnabled. The one-argument forms log under a fixed tag, the
 * others under the caller's tag.
 */
package com.pelbelor.livelib.utils;

import android.util.Log;

import java.util.Locale;

public class LiveLog {
    private static final String TAG = "liveSdk";

    /**
     * Only ever holds false or a boxed boolean, so unboxing it in each check cannot fail.
     */
    private static Boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LiveLog.enabled = enabled;
    }

    public static void debug(String message) {
        if (enabled) Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void error(String message) {
        if (enabled) Log.e(TAG, message);
    }

    public static void error(String tag, String message) {
        if (enabled) Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable tr) {
        if (enabled) Log.e(tag, message, tr);
    }

    /**
     * Formats with the Chinese locale; a formatting failure such as a mismatched argument prints
     * its stack trace instead of throwing.
     */
    public static void errorFormat(String format, Object... args) {
        if (enabled) {
            try {
                Log.e(TAG, String.format(Locale.CHINA, format, args));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void info(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }

    public static void info(String tag, String message, Throwable e) {
        if (enabled) Log.i(tag, message, e);
    }

    public static void verbose(String tag, String message) {
        if (enabled) Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        if (enabled) Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable tr) {
        if (enabled) Log.w(tag, message, tr);
    }
}
