/*
 * Keeps string values in two separate stores: a private SharedPreferences file and a properties
 * file under the app's external files directory. Each store has its own getter and setter, and
 * callers choose which one to read or write. Both getters return an empty string when the key or
 * the store is missing, so "absent" and "stored as empty" look the same.
 */
package com.iflytek.oauth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Small values kept twice: in the app's preferences (cache) and in a file of the app's external
 * files folder (sdcard), so the device id survives a cleared cache where storage allows.
 */
public class DataCacheUtil {
    private static final String PREFS = "eduoauth_cache";
    private static final String FILE = "eduoauth.properties";

    public static String getCacheString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void putCacheString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns null when external storage isn't available, and both sdcard methods then treat the
     * store as absent.
     */
    private static File sdcardFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, FILE);
    }

    /**
     * Any read or parse error is swallowed and returned as an empty string, just like a missing
     * key.
     */
    public static String getSdcardString(Context context, String key) {
        File file = sdcardFile(context);
        if (file == null || !file.exists()) {
            return "";
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
            return props.getProperty(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the whole file, changes one key and writes every key back, so the other keys survive.
     * If the existing file can't be read, the rewrite starts from an empty set and keeps only the
     * new key. With no external directory the call does nothing.
     */
    public static void putSdcardString(Context context, String key, String value) {
        File file = sdcardFile(context);
        if (file == null) {
            return;
        }
        Properties props = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (Exception ignored) {
            }
        }
        props.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (Exception ignored) {
        }
    }
}
