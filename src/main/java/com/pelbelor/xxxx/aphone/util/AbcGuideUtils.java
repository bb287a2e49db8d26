package com.pelbelor.xxxx.aphone.util;

/** The app's small helpers of {@link CommonUtil}, under the name the guide and reading screens use. */
public class AbcGuideUtils extends CommonUtil {
}
