package com.pelbelor.xxxx.aphone.util;

import zhl.common.utils.LogUtil;

/** The app's log of {@link LogUtil}, under the name the download service uses. */
public class AppLogger extends LogUtil {
}
