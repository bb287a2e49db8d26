/*
 * Formats millisecond times with a pattern the caller passes, and gives the Chinese weekday
 * numeral of a time.
 */
package zhl.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates from millisecond times. */
public class DateTimeUtils {
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static String format(long millis, String pattern) {
        // A new formatter each call keeps threads from sharing SimpleDateFormat's mutable state;
        // the time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** The Chinese weekday numeral (一 … 日) of the time. */
    public static String getWeekday(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus 1 indexes WEEKDAYS, whose
        // first entry is Sunday's 日.
        return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekDay(long millis) {
        return getWeekday(millis);
    }
}
