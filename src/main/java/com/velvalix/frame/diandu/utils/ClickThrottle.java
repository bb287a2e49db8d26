/*
 * Shared static gate: allowClick accepts a call only when at least 666 ms have passed since the
 * last accepted one; rejected calls leave the timer unchanged.
 */
package com.velvalix.frame.diandu.utils;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean allowClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 666) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

}
