/*
 * Logging helpers that pass messages to android.util.Log at debug, error, info, verbose and warn
 * levels, each guarded by its own flag; debug and error use the fixed tag "TAG_H" unless a tag is
 * passed.
 */
package com.pelbelor.xxxx.aphone.util;

import android.util.Log;

/**
 * description: 日志打印Helper，各级日志由对应开关控制
 *
 */
public class Logger2 {
    private static final String  TAG          = "TAG_H";
    private static       Boolean DEBUG_FLAG   = true;
    /**
     * The level flags copy DEBUG_FLAG once when the class loads, so changing DEBUG_FLAG later does
     * not change them.
     */
    private static       boolean verboseFlag  = DEBUG_FLAG;
    private static       boolean debugFlag    = DEBUG_FLAG;
    private static       boolean informFlag   = DEBUG_FLAG;
    private static       boolean warningFlag  = DEBUG_FLAG;
    private static       boolean somethingBad = DEBUG_FLAG;

    /**
     * debug message
     */
    public static void debug(String message) {
        if (debugFlag) {
            Log.d(TAG, message);
        }
    }

    /**
     * debug message with tag
     */
    public static void debugTagged(final String TAG, String message) {
        // The TAG parameter hides the class constant, so the caller's tag is the one logged.
        if (debugFlag) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        if (somethingBad) {
            Log.e(TAG, message);
        }
    }

    public static void errorTagged(final String TAG, String message) {
        if (somethingBad) {
            Log.e(TAG, message);
        }
    }

    public static void printObject(final Object object) {
    }

    public static void info(final String tag, String message) {
        if (informFlag) {
            Log.i(tag, message);
        }
    }

    public static void verbose(final String tag, String message) {
        if (verboseFlag) {
            Log.v(tag, message);
        }
    }

    public static void warn(final String tag, String message) {
        if (warningFlag) {
            Log.w(tag, message);
        }
    }

    /**
     * log and d forward to debug and e forwards to error, so they share those flags.
     */
    public static void log(String message) {
        debug(message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void d(String message) {
        debug(message);
    }
}
