/*
 * Turns on edge-to-edge layout under a see-through status bar for an activity, then pushes the
 * given root view down by the bar's height so its content is not covered.
 */
package com.velvalix.frame.diandu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import config.AppConfig;

/**
 * Lays the reading screen under a transparent status bar when AppConfig.immersiveMode is on,
 * keeping the root view clear of the bar.
 */
public class ImmersiveUtils {

    public static void apply(Activity activity, View root) {
        // Window.setStatusBarColor needs API 21, so older devices keep their default bar.
        if (!AppConfig.immersiveMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (root != null) {
            // The bar height is added to the current padding, so each further call on the same
            // root adds it again.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity),
                    root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
