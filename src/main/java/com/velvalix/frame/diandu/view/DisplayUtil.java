/*
 * Reads the display density and screen size from the default display through WindowManager. Each
 * value is cached in a static field, so the first successful read is reused by every later call,
 * and dpToPx builds on the cached density.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕显示
 */
public class DisplayUtil {
    private static float density = 0;
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static float getDensity(Context context) {
        // Zero marks the density as not yet read. If the lookup throws, 1.0 is cached instead, so
        // later calls do not retry.
        if (density == 0f) {
            float def = 1.0f;
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();

                wm.getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
            } catch (Exception e) {
                e.printStackTrace();
                density = def;
            }
        }

        return density;
    }

    /**
     * 把dip值转换成对应的像素值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * getDensity(context) + 0.5F);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // This uses the same zero-as-unset caching as the density, but with no fallback if the
        // lookup fails.
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            screenHeight = wm.getDefaultDisplay().getHeight();
        }

        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            screenWidth = wm.getDefaultDisplay().getWidth();
        }

        return screenWidth;
    }

}
