package zhl.common.utils;

/** Dates; see {@link DateTimeUtils}. */
public class DateUtils extends DateTimeUtils {
}
