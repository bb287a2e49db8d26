package com.pelbelor.xxxx.aphone.summer.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import zhl.common.utils.DensityUtils;

/**
 * Status bar helpers for screens that draw under the status bar.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    /**
     * light true: a light background under the bar, so its icons and text turn dark.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
