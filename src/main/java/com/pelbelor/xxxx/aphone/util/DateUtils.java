/*
 * Converts between millisecond timestamps, Date and Calendar, and uses those conversions to
 * compare days, count the days between two dates, step to the next whole hour, format dates with
 * Chinese labels and weekday names, and build picker dialogs. Most overloads turn their input into
 * a Calendar from Calendar.getInstance(), so the device's default time zone and locale decide day
 * boundaries and field values. Three switch tables map reminder indexes 1–7 to labels and to
 * second offsets and back, and a fourth maps repeat codes to labels. Every method is static and
 * the class holds no state.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zhl.common.utils.TimeUtils;

public class DateUtils {

    // 当前月份为二月至七月时返回2，其余月份返回1
    public static int getSemesterIndex() {
        // Calendar.MONTH is zero-based, so the range 1..6 covers February through July. For
        // example, month 2 (March) gives 2, while month 0 (January) or month 7 (August) gives 1.
        // The month is read for the current moment in the default time zone.
        Calendar c=Calendar.getInstance();
        int month=c.get(Calendar.MONTH);
        if(1 <= month && month <= 6) {
            return 2;
        }
        return 1;
    }

    /**
     * 判断两个时间是否是同一天
     * @param time1 时间Time
     * @param time2 时间Time
     * @return 是否为同一天
     */
    public static boolean isSameDayMillis(long time1, long time2) {
        // Both instants go into fresh calendars in the default time zone, so the same pair can be
        // the same day on one device and not on another. For example, 23:59 and 00:01 of the next
        // local day count as different days even though they are two minutes apart.
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(new Date(time1));

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(new Date(time2));

        return isSameDayCalendar(calDateA, calDateB);
    }

    /**
     * 判断两个时间是否是同一天
     * @param calDateA 时间Calendar
     * @param calDateB 时间Calendar
     * @return 是否为同一天
     */
    public static boolean isSameDayCalendar(Calendar calDateA, Calendar calDateB) {
        // Compares year, month and day of month as each calendar reports them in its own time
        // zone, ignoring the time of day. Calendars set to different zones are compared by their
        // local dates, not by instant.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断一个时间戳是否为今天
     * @param time 时间戳
     * @return 是否为今天
     */
    public static boolean isToday(long time) {
        // Calendar.getInstance() with no setTime holds the current moment, so the argument is
        // compared against now in the default time zone.
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(new Date(time));
        return isSameDayCalendar(Calendar.getInstance(), selectCalendar);
    }

    /**
     * 创建只返回日期不返回时间的选择器
     * @param context ctx
     * @param time 初始化的日期Long类型
     * @param onTimeSelectListener 日期选中的回调
     * @return 日期选择器
     */
    public static TimePickerView createDatePicker(Context context, long time, OnTimeSelectListener onTimeSelectListener) {
        // Converts to Date and then to Calendar. Only the Calendar overload builds the picker, so
        // style changes belong there.
        return createDatePicker(context, new Date(time), onTimeSelectListener);
    }

    /**
     * 创建只返回日期不返回时间的选择器
     * @param context ctx
     * @param calendar 初始化的日期Calendar类型
     * @param onTimeSelectListener 日期选中的回调
     * @return 日期选择器
     */
    public static TimePickerView createDatePicker(Context context, Calendar calendar, OnTimeSelectListener onTimeSelectListener) {
        // The six flags in setType line up with the six labels: the year, month and day columns
        // are shown and hour, minute and second are hidden, which is why only the first three
        // labels are non-empty. Colors are ARGB ints, so 0x00FFFFFF has alpha zero and the title
        // background is fully transparent. The picker starts at the instant held by the given
        // calendar.
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCyclic(true)
                .setTextColorCenter(0xFF444444)
                .setContentTextSize(21)
                .setDate(calendar)
                .setSubmitColor(0xFF05B9D3)
                .setCancelColor(0xFF05B9D3)
                .setTitleBgColor(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 创建只返回日期不返回时间的选择器
     * @param context ctx
     * @param date 初始化的日期Date类型
     * @param onTimeSelectListener 日期选中的回调
     * @return 日期选择器
     */
    public static TimePickerView createDatePicker(Context context, Date date, OnTimeSelectListener onTimeSelectListener) {
        // Wraps the Date in a default-zone Calendar so that the Calendar overload can build the
        // picker.
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(date);
        return createDatePicker(context, selectCalendar, onTimeSelectListener);
    }

    /**
     * Builds the next whole hour by hand instead of using Calendar.add. The hour is incremented
     * and, past 23, wraps to 0 while the day, then the month, then the year roll over. For
     * example, 14:37 gives 15:00 the same day, and 23:10 on the last day of a month gives 00:00 on
     * day 1 of the next month. At 23:10 on the last day of month 11 it gives 00:00 on day 1 of
     * month 0 of the next year. Minutes, seconds and milliseconds are zero in the result.
     */
    public static Calendar getNextHour(Calendar selectCalendar) {
        int selectYear = selectCalendar.get(Calendar.YEAR);
        int selectMonth = selectCalendar.get(Calendar.MONTH);
        int selectDay = selectCalendar.get(Calendar.DAY_OF_MONTH);
        int selectHour = selectCalendar.get(Calendar.HOUR_OF_DAY);
        // Hour of day is 0..23, so this branch is taken only at hour 23 and then sets the hour to
        // 0.
        if (selectHour + 1 >= 24) {
            selectHour = selectHour + 1 - 24;
            // getActualMaximum gives the length of this particular month, such as 28 or 29 for
            // February, so month ends are detected without a table.
            if (selectDay == selectCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                // 是该月份最后一天
                if (selectMonth == selectCalendar.getActualMaximum(Calendar.MONTH)) {
                    // 是最后一个月份
                    selectYear = selectYear + 1;
                    selectMonth = 0;
                } else {
                    selectMonth = selectMonth + 1;
                }
                selectDay = 1;
            } else {
                selectDay = selectDay + 1;
            }
        } else {
            selectHour = selectHour + 1;
        }

        // clear() zeroes every field before set(), so the seconds and milliseconds of the current
        // time do not leak in. The result is a new default-zone Calendar, and the argument is only
        // read.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectYear, selectMonth, selectDay, selectHour, 0);
        return calendar;
    }

    public static String formatHourMinute(long time) {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(new Date(time));

        // Each field gets one leading zero when its decimal string has a single digit, so 9 hours
        // and 5 minutes give "09:05" and 14:30 stays "14:30". The hour comes from HOUR_OF_DAY in
        // the default time zone.
        return (String.valueOf(selectCalendar.get(Calendar.HOUR_OF_DAY)).length() > 1 ? String.valueOf(selectCalendar.get(Calendar.HOUR_OF_DAY)) : "0" + String.valueOf(selectCalendar.get(Calendar.HOUR_OF_DAY))) + ":" + (String.valueOf(selectCalendar.get(Calendar.MINUTE)).length() > 1 ? String.valueOf(selectCalendar.get(Calendar.MINUTE)) : "0" + String.valueOf(selectCalendar.get(Calendar.MINUTE)));
    }

    /**
     * Feeds the Date into formatDateChinese, where the formatter renders it in the default time
     * zone.
     */
    public static String formatDateFromMillis(long time) {
        Date date = new Date(time);
        return formatDateChinese(date);
    }

    public static String formatCalendarDate(Calendar calendar) {
        Date date = calendar.getTime();
        return formatDateChinese(date);
    }

    public static String formatDateChinese(Date date) {
        // A new SimpleDateFormat is created on every call. The pattern puts 年, 月 and 日 after the
        // year and the two-digit month and day, so month 3, day 7 prints as 03月07日 after the year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        return format.format(date);
    }

    public static String formatDateWithWeekdayFromFields(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        // The month argument is zero-based, as in Calendar.set, and hour, minute and second keep
        // the current time's values. Calendar is lenient by default, so out-of-range fields roll
        // over; for example, m = 12 becomes month 0 of year y + 1.
        calendar.set(y, m, d);
        return formatDateWithWeekday(calendar);
    }

    public static String formatDateWithWeekdayFromMillis(long time) {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(new Date(time));
        return formatDateWithWeekday(selectCalendar);
    }

    /**
     * Appends a space and the weekday name to the formatCalendarDate text, so both parts come from
     * the same calendar.
     */
    public static String formatDateWithWeekday(Calendar calendar) {
        String date = formatCalendarDate(calendar);
        return date + " " + getWeekdayName(calendar);
    }

    public static String formatDateWithWeekdayFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatDateWithWeekday(calendar);
    }

    public static String getWeekdayName(Calendar cal) {
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each day is matched by its constant,
        // and the empty-string default only covers a value outside that range.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            case Calendar.SUNDAY:
                return "周日";
            default:
                return "";
        }
    }

    // 判断两个日期之间差几天/计算两个日期之间相差的天数
    public static int daysBetween(Calendar earlierCal, Calendar laterCal) {
        // Copies the instants into new default-zone calendars so that the set calls below do not
        // truncate the callers' calendars. The copies use the default zone even when the arguments
        // had another one.
        Calendar earlier = Calendar.getInstance();
        earlier.setTime(earlierCal.getTime());
        Calendar later = Calendar.getInstance();
        later.setTime(laterCal.getTime());
        // Both copies are moved to local midnight so that only the date parts count; 23:00 on one
        // day and 01:00 on the next give 1, not 0.
        earlier.set(Calendar.HOUR_OF_DAY, 0);
        earlier.set(Calendar.MINUTE, 0);
        earlier.set(Calendar.SECOND, 0);
        earlier.set(Calendar.MILLISECOND, 0);
        later.set(Calendar.HOUR_OF_DAY, 0);
        later.set(Calendar.MINUTE, 0);
        later.set(Calendar.SECOND, 0);
        later.set(Calendar.MILLISECOND, 0);
        // Rounding rather than truncating absorbs days that are 23 or 25 hours long around
        // daylight-saving changes. For example, a 23-hour gap is 0.958 days and rounds to 1. The
        // result is negative when laterCal is actually the earlier one.
        long daysBetween = Math.round((double) (later.getTimeInMillis() - earlier.getTimeInMillis()) / (1000 * 3600 * 24));
        return (int) daysBetween;
    }

    /**
     * Indexes 1..7 must stay in step with getReminderOffsetSeconds, which gives the seconds for
     * the same index. Any other index, including 0, shows 无.
     */
    public static String getReminderLabel(int index) {
        switch (index) {
            case 1:
                return "5分钟前";
            case 2:
                return "30分钟前";
            case 3:
                return "1小时前";
            case 4:
                return "2小时前";
            case 5:
                return "1天前";
            case 6:
                return "2天前";
            case 7:
                return "一周前";
            default:
                return "无";
        }
    }

    /**
     * Offsets in seconds for indexes 1..7 run from 300 (5 minutes) to 604800 (one week); any other
     * index gives 0.
     */
    public static int getReminderOffsetSeconds(int index) {
        switch (index) {
            case 1:
                return 5 * 60;
            case 2:
                return 30 * 60;
            case 3:
                return 60 * 60;
            case 4:
                return 2 * 60 * 60;
            case 5:
                return 24 * 60 * 60;
            case 6:
                return 2 * 24 * 60 * 60;
            case 7:
                return 7 * 24 * 60 * 60;
            default:
                return 0;
        }
    }

    /**
     * Inverse of getReminderOffsetSeconds, where each of the seven offsets maps back to its index;
     * for example, index 4 gives 7200 seconds and 7200 gives 4 again. A value between entries,
     * such as 600, is not rounded to a neighbour. It gives 0, which getReminderLabel shows as 无.
     */
    public static int getReminderIndexFromSeconds(int seconds) {
        switch (seconds) {
            case 5 * 60:
                return 1;
            case 30 * 60:
                return 2;
            case 60 * 60:
                return 3;
            case 2 * 60 * 60:
                return 4;
            case 24 * 60 * 60:
                return 5;
            case 2 * 24 * 60 * 60:
                return 6;
            case 7 * 24 * 60 * 60:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Codes 0 to 4 each have a label. Code 0 and any unknown code both give 永不.
     */
    public static String getRepeatLabel(int repeat) {
        switch (repeat) {
            case 0:
                return "永不";
            case 1:
                return "每天";
            case 2:
                return "每周";
            case 3:
                return "每月";
            case 4:
                return "每年";
            default:
                return "永不";
        }
    }

    /**
     * 获取下一个整点
     */
    public static long getNextHourMillis(Calendar selectCalendar) {
        // Returns the epoch millis of getNextHour; for example, 14:37 gives the millis of 15:00 in
        // the default time zone.
        Calendar nextHourCalendar = getNextHour(selectCalendar);
        return nextHourCalendar.getTimeInMillis();
    }

    /**
     * 获取下下一个整点
     */
    public static long getNextHourPlusOneMillis(Calendar selectCalendar) {
        // Applying getNextHour twice gives the whole hour after next. For example, 14:37 yields
        // 16:00 and 23:37 yields 01:00 of the next day, with the same month and year rollover.
        Calendar nextHourCalendar = getNextHour(selectCalendar);
        nextHourCalendar = getNextHour(nextHourCalendar);
        return nextHourCalendar.getTimeInMillis();
    }

    /**
     * 时间选择器
     * @param context ctx
     * @param timeInMillis 初始化的时间Long类型
     * @param onTimeSelectListener 时间选中的回调
     * @return 时间选择器
     */
    public static TimePickerView createDateTimePicker(Context context, long timeInMillis, OnTimeSelectListener onTimeSelectListener) {
        return createDateTimePicker(context, new Date(timeInMillis), onTimeSelectListener);
    }

    /**
     * 时间选择器
     * @param context ctx
     * @param calendar 初始化的时间Calendar类型
     * @param onTimeSelectListener 时间选中的回调
     * @return 时间选择器
     */
    public static TimePickerView createDateTimePicker(Context context, Calendar calendar, OnTimeSelectListener onTimeSelectListener) {
        // Same styling as the date-only picker, except that the hour and minute columns are shown
        // and the text size is 18 instead of 21. Seconds stay hidden.
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCyclic(true)
                .setTextColorCenter(0xFF444444)
                .setContentTextSize(18)
                .setDate(calendar)
                .setSubmitColor(0xFF05B9D3)
                .setCancelColor(0xFF05B9D3)
                .setTitleBgColor(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 时间选择器
     * @param context ctx
     * @param date 初始化的时间Date类型
     * @param onTimeSelectListener 时间选中的回调
     * @return 时间选择器
     */
    public static TimePickerView createDateTimePicker(Context context, Date date, OnTimeSelectListener onTimeSelectListener) {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(date);
        return createDateTimePicker(context, selectCalendar, onTimeSelectListener);
    }

    public static String formatDateTimeMillis(long timeInMillis) {
        // Uses the date pattern of formatDateChinese followed by a space and HH:mm, and passes it
        // with the timestamp to TimeUtils.formatTime.
        String timeFormat = "yyyy年MM月dd日 HH:mm";
        return TimeUtils.formatTime(timeInMillis,timeFormat);
    }

    /**
     * This overload and the Date one below reduce their argument to epoch millis and reuse
     * formatDateTimeMillis, so all three share one pattern.
     */
    public static String formatDateTimeCalendar(Calendar calendar) {
        return formatDateTimeMillis(calendar.getTimeInMillis());
    }

    public static String formatDateTimeDate(Date date) {
        return formatDateTimeMillis(date.getTime());
    }

}
