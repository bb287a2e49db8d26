package com.velvalix.frame.diandu.utils;

/** String helpers of the frame. */
public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
