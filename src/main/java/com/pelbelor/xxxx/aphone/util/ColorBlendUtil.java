package com.pelbelor.xxxx.aphone.util;

import android.graphics.Color;

/** Colours with a share of transparency. */
public class ColorBlendUtil {

    /** The colour with its alpha set to fraction (0 transparent, 1 opaque). */
    public static int applyAlpha(int color, float fraction) {
        int alpha = Math.round(255 * Math.max(0f, Math.min(1f, fraction)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
