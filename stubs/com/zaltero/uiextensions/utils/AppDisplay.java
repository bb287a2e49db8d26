// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen measures of the device. */
public class AppDisplay {
    private static AppDisplay instance;
    private final DisplayMetrics metrics;

    private AppDisplay(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static synchronized AppDisplay getInstance(Context context) {
        if (instance == null) {
            instance = new AppDisplay(context.getApplicationContext());
        }
        return instance;
    }

    public float dp2px(float dp) {
        return dp * metrics.density;
    }
}
