package zhl.common.utils;

/** Dates; see {@link DateTimeUtils}. */
public class TimeUtils extends DateTimeUtils {
}
