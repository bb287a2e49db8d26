package com.pelbelor.xxxx.aphone.util;

import android.util.Log;

/** Debug lines of the reader and evaluation flows. */
public class DebugLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
