package com.pelbelor.xxxx.aphone.util;

/** Text helpers of {@link CommonUtil}, under the name the reading PK screens use. */
public class StringUtil extends CommonUtil {
}
