package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import zhl.common.utils.DensityUtils;

/** Converts between dp, sp and pixels with the screen density of the given context (dip2px, dp2px, dpToPx, sp2px from DensityUtils). */
public class DensityUtil extends DensityUtils {

    /** Same as dip2px: web pages give sizes in CSS pixels, which are dp. */
    public static int toPixels(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Pixels to dp, e.g. for handing a keyboard height to a web page. */
    public static int toDips(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** The activity a view's context wraps, or null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
