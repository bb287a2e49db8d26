/*
 * Reports whether a click repeats the last accepted click on the same view within an interval,
 * using static state shared app-wide.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.View;

public class ClickFilter {
    private static long lastClickTime;
    private static int lastViewId;

    private static Long lastClickTimeBoxed = 0L;
    final private static Long fastClickIntervalMs = 1000L;


    public static boolean isRepeatedClick(View v,long clickIntervalMs) {
        int viewId = v.getId();
        long currentTime = System.currentTimeMillis();
        long intervalTime = Math.abs(currentTime - lastClickTime);
        // Repeats don't update the stored time; gaps under 50 ms return false.
        if (intervalTime < clickIntervalMs && viewId == lastViewId) {
            return intervalTime >= 50;
        } else {
            lastClickTime = currentTime;
            lastViewId = viewId;
            return false;
        }
    }
}
