package com.pelbelor.xxxx.aphone.util;

import zhl.common.utils.PreferenceUtil;

/**
 * The app's name for the common settings store: the same file and methods as PreferenceUtil, so a
 * value put here (e.g. the patch version, is_default_choose_book) is read there and back.
 */
public class PrefsUtil extends PreferenceUtil {
}
