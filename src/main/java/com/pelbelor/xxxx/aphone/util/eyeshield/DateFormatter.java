package com.pelbelor.xxxx.aphone.util.eyeshield;

import zhl.common.utils.DensityUtils;

/** Date texts and screen sizes for the eye shield and time screens. */
public class DateFormatter extends DensityUtils {

    /** A time in ms as text in the given SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        return formatTime(millis, pattern);
    }
}
