/*
 * Thin static helpers for the frame's screens. dp2px does the unit conversion that dpToPx and the
 * status-bar fallback rely on, and the network check and event posting pass straight on to
 * NetworkUtils2 and the default EventBus.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.velvalix.frame.diandu.event.UmengEvent;

import org.greenrobot.eventbus.EventBus;

/** Sizes on screen, colours, network check and analytics events of the frame's screens. */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: 5 dp at
        // density 1.75 is 8.75, plus 0.5 gives 9.25, which becomes 9.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is missing, and 24 dp is used instead.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 24);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    /** Hands an analytics event to the app (which counts it). */
    public static void sendEvent(UmengEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postUmengEvent(UmengEvent event) {
        sendEvent(event);
    }
}
