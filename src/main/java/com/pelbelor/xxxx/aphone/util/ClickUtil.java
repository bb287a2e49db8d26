package com.pelbelor.xxxx.aphone.util;

/** The click throttling of {@link CommonUtil}, under the name the recite screens use. */
public class ClickUtil extends CommonUtil {
}
