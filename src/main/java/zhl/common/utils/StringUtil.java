/*
 * Null-safe emptiness test; whitespace-only text such as " " counts as non-empty.
 */
package zhl.common.utils;

/** Text checks. */
public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
