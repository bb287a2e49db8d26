/*
 * String type tags and two intervals in seconds, 900 and 1800. These are the same lengths that
 * EyeShieldAlarmHelper keeps in milliseconds; only the values are defined here.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

public class EyeShieldConstants {
    public static final String TYPE_0_15 = "type0_15";
    public static final String TYPE_15_30 = "type15_30";
    public static final String TYPE_30 = "type30";
    public static final String TYPE_HOMEWORK = "homework";
    public static final String TYPE_SIGN = "sign";
    public static final String TYPE_ACTIVE = "active";
    public static final String TYPE_CUSTOMER = "customer";

    public static final int SHORT_INTERVAL = 15 * 60;//15min

    public static final int LONG_INTERVAL = 30 * 60;//30min

}
