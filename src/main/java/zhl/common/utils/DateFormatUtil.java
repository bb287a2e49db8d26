/*
 * Formats server times given in seconds as date strings, and gives English short month names.
 */
package zhl.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of server times (seconds). */
public class DateFormatUtil {
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
            "Nov", "Dec"};

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String format(long seconds) {
        // Seconds times 1000 give the Date's milliseconds, so 90 becomes 90000; the text is in the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** The English short name of a month numbered from 1. */
    public static String formatMonth(int month) {
        // The +12 wraps month 0 to Dec and month 13 to Jan; any month from -11 upward lands inside
        // the array.
        return MONTHS[(month - 1 + 12) % 12];
    }
}
