/*
 * Logcat helpers that print nothing while UmsConfig.enabled is false; info messages are also held
 * back when the level is Warn or Error.
 */
package com.velvalix.frame.bigdata.ums;

import android.util.Log;

class UmsLog {

    public static void logError(String tag, Class<?> cClass, String message) {
        if (!UmsConfig.enabled) {
            return;
        }

        Log.e(tag, cClass.getCanonicalName() + ": " + message);
    }

    public static void logInfo(String tag, Class<?> cClass, String message) {
        if (!UmsConfig.enabled) {
            return;
        }

        // Every other level lets info messages through.
        if (UmsConfig.logLevel != UmsAgent.LogLevel.Warn
                && UmsConfig.logLevel != UmsAgent.LogLevel.Error) {
            Log.i(tag, cClass.getCanonicalName() + ": " + message);
        }
    }

    public static void logException(String tag, Exception err) {
        if (!UmsConfig.enabled) {
            return;
        }

        Log.e(tag, err.toString());
        // After the one-line summary, the full stack trace goes to standard error.
        err.printStackTrace();
    }
}
