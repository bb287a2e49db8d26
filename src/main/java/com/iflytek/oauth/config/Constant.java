package com.iflytek.oauth.config;

/**
 * Settings of the sign-in: the passport server (on the app's server setting unless the app
 * registers another), the app key, the theme of the login page and the last signed-in user.
 */
public class Constant {
    public static String PASSPORT = zhl.common.utils.AppConfig.getBaseUrl() + "/passport";
    public static String APPKEY = "";
    public static String themeType = "";
    public static String USER_NAME = "";
}
