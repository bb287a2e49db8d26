/*
 * Static get and put helpers over one private SharedPreferences file, which holds the eye-shield
 * keys used elsewhere, such as the login flag, the open flag and the background time. Each put
 * opens its own editor and commits synchronously on the calling thread, ignoring commit's boolean
 * result, so several puts mean several separate writes.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class EyeShieldPrefs {
    /**
     * The file name itself. Changing it would leave the values stored earlier in the old file, so
     * the login flag and the open flag would read their defaults.
     */
    private static final String KEY_EYESHIELD_SHAREDPREFERENCES = "KEY_EYESHIELD_SHAREDPREFERENCES";//不要随便更改

    /**
     * Reading a key that was stored under another type throws ClassCastException, as
     * SharedPreferences does.
     */
    public static boolean getBoolean(Context context, @NonNull String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(KEY_EYESHIELD_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static float getFloat(Context context, @NonNull String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, @NonNull String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, @NonNull String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    /**
     * Missing keys give an empty string, never null; getStringWithDefault lets the caller choose
     * the fallback.
     */
    public static String getString(Context context, @NonNull String key) {
        return getPrefs(context).getString(key, "");
    }


    public static String getStringWithDefault(Context context, @NonNull String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, @NonNull String key, boolean val) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, val);
        // commit writes to memory and disk before returning.
        editor.commit();
    }

    public static void putFloat(Context context, @NonNull String key, float val) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putFloat(key, val);
        editor.commit();
    }

    public static void putInt(Context context, @NonNull String key, int val) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, val);
        editor.commit();
    }

    public static void putLong(Context context, @NonNull String key, long val) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, val);
        editor.commit();
    }

    public static void putString(Context context, @NonNull String key, String val) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, val);
        editor.commit();
    }
}
