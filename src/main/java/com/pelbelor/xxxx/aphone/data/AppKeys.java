/*
 * Holds mutable static identifiers and keys for third-party login, sharing and messaging services;
 * any code can read or reassign them, and the four slot fields start out null.
 */
package com.pelbelor.xxxx.aphone.data;

public class AppKeys {

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static String KEY_SLOT_A;
    public static String KEY_SLOT_B;
    public static String KEY_SLOT_C;
    public static String KEY_SLOT_D;

    public static String DING_APP_KEY = "YOUR_DING_APP_KEY";
}
