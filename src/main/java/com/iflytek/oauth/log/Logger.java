package com.iflytek.oauth.log;

import android.text.TextUtils;
import android.util.Log;

/** Log lines of the sign-in module. */
public class Logger {
    private static final String TAG = "EduOauth";

    /** Logs the parts joined by spaces. */
    public static void log(String... parts) {
        Log.d(TAG, TextUtils.join(" ", parts));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void printExcep(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
