package com.pelbelor.xxxx.aphone.summer.utils;

/**
 * Flags kept in memory for the app's lifetime.
 */
public class AppFlags {
    /** Set once a point-reading page has been opened. */
    public static boolean pointReadPageOpened;
    /** Set when a newbie task is due for submission; the home screen submits it once on resume. */
    public static boolean needNewbieTaskRequest;
    /** Set when the click-to-read page is opened by a jump (op_type 137). */
    public static boolean clickToReadFromJump;
}
