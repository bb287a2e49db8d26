/*
 * Overwrites the application's and an activity's DisplayMetrics so dp sizes map onto a fixed
 * design width (375, or 667 when useHScreen is set), or onto one fixed density set. The first call
 * captures the original density and scaled density in static fields and registers a callback that
 * refreshes the scaled density on font-scale changes, keeping text scaled by the user's font
 * setting.
 */
package app.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * 屏幕适配工具类
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScreenAdapter
{
    /**
     * Zero means not yet captured; the check below relies on it to register the callback only
     * once.
     */
    private static float baseDensity;
    private static float baseScaledDensity;

    public static String getModel()
    {
        return trimOrEmpty(Build.MODEL);
    }

    public static String getBrandAndModel()
    {
        return Build.BRAND + Build.MODEL;
    }

    public static boolean isZte()
    {
        // Matches "zte" anywhere in the trimmed model, lowercased with the default locale.
        return getModel().toLowerCase().indexOf("zte") != -1;
    }

    public static void adapt(@NonNull final Activity activity, @NonNull final Application app)
    {
        adaptWithOptions(activity, app, false, false);
    }

    public static void adaptWithOptions(
            @NonNull final Activity activity, @NonNull final Application app, boolean useHScreen, boolean useSingleConfig)
    {
        final DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        DensityConfig config = new DensityConfig();
        config.density = 2f;
        config.densityDpi = 240;
        config.scaledDensity = 2f;

        if (baseDensity == 0)
        {
            baseDensity = metrics.density;
            baseScaledDensity = metrics.scaledDensity;
            app.registerComponentCallbacks(new ComponentCallbacks()
            {
                @Override public void onConfigurationChanged(Configuration newConfig)
                {
                    if (newConfig != null && newConfig.fontScale > 0)
                    {
                        // Reads scaledDensity from the application metrics captured on the first
                        // call.
                        setBaseScaledDensity(metrics.scaledDensity);
                    }
                }

                @Override public void onLowMemory()
                {

                }
            });
        }

        // Scale factor relative to the design width (667 in landscape, 375 otherwise)
        float designWidth;
        if (useHScreen)
        {
            designWidth = 667;
            // A 1080-pixel-wide screen in portrait gives 1080 / 375 = 2.88 as the new density.
            designWidth = metrics.widthPixels / designWidth;
        }
        else
        {
            designWidth = 375;
            designWidth = metrics.widthPixels / designWidth;
        }

        // Keeps the font-scale ratio: base 3.45 / 3.0 with factor 2.88 gives 3.312.
        float scaledDensity   = baseScaledDensity / baseDensity * designWidth;
        // DENSITY_DEFAULT is 160, so 160 × 2.88 = 460.8, truncated to 460.
        int   appliedDpiLevel = (int)(DisplayMetrics.DENSITY_DEFAULT * designWidth);

        // Single-config mode ignores screen width and forces density 2, scaled density 2 and 240
        // dpi.
        if (useSingleConfig)
        {
            metrics.density      = config.density;
            metrics.scaledDensity = config.scaledDensity;
            metrics.densityDpi   = config.densityDpi;
        }
        else
        {
            metrics.density       = designWidth;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi    = appliedDpiLevel;
        }

        // The activity holds its own metrics, so they must be set separately or its layouts keep
        // the old density.
        DisplayMetrics m2 = activity.getResources().getDisplayMetrics();
        if (useSingleConfig)
        {
            m2.density       = config.density;
            m2.scaledDensity = config.scaledDensity;
            m2.densityDpi    = config.densityDpi;
        }
        else
        {
            m2.density       = designWidth;
            m2.scaledDensity = scaledDensity;
            m2.densityDpi    = appliedDpiLevel;
        }
    }

    static float setBaseScaledDensity(float f){
        baseScaledDensity = f;
        return f;
    }

    public static String trimOrEmpty(String str)
    {
        return (str == null) ? "" : str.trim();
    }
}
