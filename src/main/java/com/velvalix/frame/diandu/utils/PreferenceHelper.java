/*
 * Typed get and put wrappers over SharedPreferences. Most values go to the default preference
 * file, while web configuration and per-book last-read positions each live in their own private
 * named file. A token is stored as a pair: the token string under its key, and an absolute expiry
 * time in milliseconds under the key plus the suffix "active_token_time". getValidToken reads both
 * back and returns the token only while that deadline lies ahead. Writes use apply, so they are
 * queued asynchronously rather than committed before the method returns.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PreferenceHelper {

    public static int getIntPref(Context context, String key, int def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key, def);
    }

    public static long getLongPref(Context context, String key, long def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(key, def);
    }

    public static String getStringPref(Context context, String key, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(key, def);
    }

    /**
     * Clearing writes an empty string rather than removing the key, so later reads with a
     * non-empty default still see the empty value.
     */
    public static void clearValue(Context context, String key) {
        putStringPref(context, key, "");
    }

    /**
     * time is compared directly with System.currentTimeMillis in getValidToken, so it must be an
     * absolute deadline, not a duration.
     */
    public static void saveToken(Context context, String key, String token, long time) {
        putStringPref(context, key, token);
        putLongPref(context, key + "active_token_time", time);
    }

    public static boolean getBooleanPref(Context context, String key, boolean def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, def);
    }

    public static String getWebConfig(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("web_config", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void setBookLastRead(Context context, String unique, int lastRead) {
        SharedPreferences preferences = context.getSharedPreferences("book_last_read", Context.MODE_PRIVATE);
        preferences.edit().putInt(unique, lastRead).apply();
    }

    public static void putLongPref(Context context, String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putLong(key, value).apply();
    }

    public static void setWebConfig(Context context, String key, String content) {
        SharedPreferences preferences = context.getSharedPreferences("web_config", Context.MODE_PRIVATE);
        preferences.edit().putString(key, content).apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Books with no saved position read back as 0.
     */
    public static int getBookLastRead(Context context, String unique) {
        SharedPreferences preferences = context.getSharedPreferences("book_last_read", Context.MODE_PRIVATE);
        return preferences.getInt(unique, 0);
    }

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The "MT" prefix keeps these entries apart from plain keys in the same default file, and
     * getMtValue must add the same prefix to find them.
     */
    public static void saveMtValue(Context context, String key, String s) {
        putStringPref(context,"MT"+key,s);
    }
    public static String getMtValue(Context context, String key) {
        return getStringPref(context, "MT"+key, "123");
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(key, value).apply();
    }

    public static String getValidToken(Context context,String key) {
        if(StringUtils.isEmpty(key)){
            return "DEFAULT_TOKEN_PLACEHOLDER";
        }
        String token = PreferenceHelper.getStringPref(context, key, "");
        // A missing expiry defaults to -1, which lies below the current time, so a token stored
        // without saveToken is treated as expired.
        long time = PreferenceHelper.getLongPref(context,key+"active_token_time", -1);
        // For example, a token saved with a time 1000 ms past the current instant is returned for
        // the next second, and "" is returned after that.
        if(TextUtils.isEmpty(token) || System.currentTimeMillis()>time){
            return "";
        }
        return token;
    }
}
