// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.utils;

import android.util.Log;

import java.util.ArrayDeque;

/** The SDK's log: each line goes to android.util.Log and the last lines are kept (toString gives them). */
public enum LogBuffer {
    ONE;

    private static final int MAX_LINES = 200;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public void d(String tag, String msg) {
        Log.d(tag, msg);
        keep("D", tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
        keep("I", tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
        keep("W", tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
        keep("E", tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        keep("E", tag, msg + " " + t);
    }

    private synchronized void keep(String level, String tag, String msg) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(level + "/" + tag + ": " + msg);
    }

    @Override
    public synchronized String toString() {
        return String.join("\n", lines);
    }
}
