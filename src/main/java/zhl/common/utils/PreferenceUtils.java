package zhl.common.utils;

/** The settings store under the name some callers use; see {@link PreferenceUtil}. */
public class PreferenceUtils extends PreferenceUtil {
}
