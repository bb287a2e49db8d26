package com.gardanex.utils;

import android.graphics.Bitmap;

/** Prepares a business-card photo for recognition: scaled down to at most 1280 px on its long side. */
public class ImageUtil {
    private static final int MAX_SIDE = 1280;

    public static Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longSide = Math.max(w, h);
        if (longSide <= MAX_SIDE) {
            return bitmap;
        }
        float scale = MAX_SIDE / (float) longSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
    }
}
