/*
 * Stores and reads a single boolean, key phLevelTips, in the private "pptdata" preferences file.
 * The getter returns false until a value is saved. The saver writes with commit, which blocks
 * until the write finishes.
 */
package com.pelbelor.courseware.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PPTSharedPreferencesUtil {
    private static final String PPT_DATA_NAME = "pptdata";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PPT_DATA_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static void savePhLevelTipsKnow(Context context, boolean isKnow) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("phLevelTips", isKnow);
        // commit returns whether the write succeeded, and that result is ignored here.
        editor.commit();
    }

    public static boolean getPhLevelTipsKnow(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean("phLevelTips", false);
    }


}
