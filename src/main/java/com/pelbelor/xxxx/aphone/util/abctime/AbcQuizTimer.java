/*
 * Measures wall-clock milliseconds between start() and the next stop(); a startTime of 0 marks the
 * timer as idle.
 */
package com.pelbelor.xxxx.aphone.util.abctime;

import android.util.Log;

import java.util.Date;

public class AbcQuizTimer {

    private static final String TAG = "ABCTimeQuizTimer";

    private long startTime;
    private long elapsed;

    /**
     * Stops the timer. A second call without start logs and returns 0.
     */
    public long getElapsedTime() {
        stop();
        return elapsed;
    }

    public void start() {
        startTime = new Date().getTime();
    }

    /**
     * Resets startTime after measuring. For example, start at 5000 and stop at 7500 gives 2500,
     * and the timer is then idle again.
     */
    public void stop() {
        if (startTime == 0) {
            Log.e(TAG, "call start() before stop()");
            elapsed = 0;
            return;
        }
        elapsed = new Date().getTime() - startTime;
        startTime = 0;
    }
}
