package com.gallelio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallelio.Config;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the reader's Config in the app's preferences. */
public class AppUtil {

    private static final String PREFS = "gallelio";
    private static final String KEY_CONFIG = "config";

    /** The Config saved last, or null when none was saved. */
    public static Config getSavedConfig(Context context) {
        String json = prefs(context).getString(KEY_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return new Config(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
