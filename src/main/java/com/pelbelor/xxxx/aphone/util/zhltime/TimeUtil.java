/*
 * Formats times for display and computes a few calendar points in the current year. Relative
 * labels compare day numbers from localDay, which adds the device zone offset to epoch
 * milliseconds before dividing by one day, so today and yesterday follow local midnights. Second
 * timestamps are widened to long before multiplying by 1000, keeping the product from overflowing
 * int. Elapsed-use time is read from the schedule time kept by EyeShieldAlarmHelper.
 */
package com.pelbelor.xxxx.aphone.util.zhltime;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.util.eyeshield.DateFormatter;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldAlarmHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Gives 今天 or 昨天 for the current or previous local day, else a yyyy-MM-dd date; future days
     * also get the date form.
     */
    public static String formatDate(int timestamp_s) {
        int today = localDay(now());
        int yesterday = today - 1;
        int parameterDay = localDay((long) timestamp_s * 1000);
        if (today == parameterDay) {
            return "今天";
        } else if (yesterday == parameterDay) {
            return "昨天";
        } else {
            return DateFormatter.format((long) timestamp_s * 1000, "yyyy-MM-dd");
        }
    }

    public static String formatDateWithPattern(int timestamp_s, String pattern) {
        int today = localDay(now());
        int yesterday = today - 1;
        int parameterDay = localDay((long) timestamp_s * 1000);
        if (today == parameterDay) {
            return "今天";
        } else if (yesterday == parameterDay) {
            return "昨天";
        } else {
            return DateFormatter.format((long) timestamp_s * 1000, pattern);
        }
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    /**
     * Takes milliseconds and rounds to whole seconds first: 65,600 gives 66 s, shown as 1:06;
     * minutes are not capped at 59.
     */
    public static String formatMinutesSeconds(int time) {
        String formatTime;
        int second = Math.round(time / 1000f);
        if (second % 60 < 10) {
            formatTime = (second / 60) + ":0" + (second % 60);
        } else {
            formatTime = (second / 60) + ":" + (second % 60);
        }
        return formatTime;
    }

    /**
     * Reads time as minutes since midnight: 545 gives 09:05; hours are not wrapped, so 1500 gives
     * 25:00.
     */
    public static String formatClock(int time) {
        int hour = time / 60;
        int min = time % 60;
        return new StringBuilder().append(hour < 10 ? "0" : "").append(hour).append(":").append(min < 10 ? "0" : "").append(min).toString();
    }

    /**
     * The remainder is dropped, so 119 gives 1min.
     */
    public static String formatMinutes(int time) {
        int min = time / 60;
        return min + "min";
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Day number of a time in ms, counted in the device's time zone. */
    public static int localDay(long millis) {
        // In UTC+8, millis 72,000,000 plus the 28,800,000 offset is 100,800,000, which divides by
        // 86,400,000 to day 1, where UTC alone gives day 0.
        return (int) ((millis + TimeZone.getDefault().getOffset(millis)) / (86400 * 1000));
    }

    public static int getElapsedSeconds() {
        // Zero means no schedule time has been recorded yet, so nothing has elapsed.
        if (EyeShieldAlarmHelper.lastScheduleTime == 0) {
            return 0;
        } else {
            return (int) ((System.currentTimeMillis() - EyeShieldAlarmHelper.lastScheduleTime) / 1000);
        }
    }

    /**
     * Any exception while formatting yields an empty string.
     */
    public static String formatDateTime(int timestamp_s) {
        try {
            int today = localDay(now());
            int parameterDay = localDay((long) timestamp_s * 1000);
            String hm = DateFormatter.format((long) timestamp_s * 1000, "HH:mm");
            if (today == parameterDay) {
                return "今天 " + hm;
            } else if (today - 1 == parameterDay) {
                return "昨天 " + hm;
            } else {
                return DateFormatter.format((long) timestamp_s * 1000, "M月dd日") + " " + hm;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatShortDateTime(int timestamp_s) {
        try {
            int today = localDay(now());
            int parameterDay = localDay((long) timestamp_s * 1000);
            if (today == parameterDay) {
                // Pattern ahh:mm puts the locale's AM/PM marker before a 12-hour clock time.
                String hm = DateFormatter.format((long) timestamp_s * 1000, "ahh:mm");
                return hm + "";
            } else {
                return DateFormatter.format((long) timestamp_s * 1000, "yyyy/MM/dd");
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static long getJanuaryEndMillis() {
        // Month 0 is January; day 31 at 00:00:00.000 in the current year and default zone, which
        // may already be in the past.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getNextJanuaryEndMillis() {
        Calendar cal = Calendar.getInstance();
        // The year is raised first, then month and day are set, giving the same point one year
        // later.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getAugustFifteenthMillis() {
        Calendar cal = Calendar.getInstance();
        // Month 7 is August, since Calendar counts months from 0.
        cal.set(Calendar.MONTH, 7);
        cal.set(Calendar.DATE, 15);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Returns the expiration_time of the last member_type 3 entry, or 0 if none; user info and its
     * list must be non-null.
     */
    public static long getMemberExpirationTime() {
        long expiration_time = 0;
        for (UserMemberEntity.MemberInfo m : OwnApplicationLike.getUserInfo().memberInfo.member_info_list) {
            if (m.member_type == 3) {
                expiration_time = m.expiration_time;
            }
        }
        return expiration_time;
    }

    /** Seconds of use since the eye shield's timer was last started. */
    public static int getUsedSeconds() {
        return getElapsedSeconds();
    }

    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /** When a note was last changed: 今天 / 昨天 HH:mm, else M月dd日 HH:mm. */
    public static String getNoteTime(int timestamp_s) {
        return formatDateTime(timestamp_s);
    }
}
