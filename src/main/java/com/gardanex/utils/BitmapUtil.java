/*
 * Thin pass-throughs to ImageUtils that give the same JPEG Base64 encoding and power-of-two sample
 * size under this class's name.
 */
package com.gardanex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmaps of the card recognitions (see ImageUtils). */
public class BitmapUtil {

    public static String toBase64(Bitmap bitmap) {
        return ImageUtils.bitmapToBase64(bitmap);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
    }
}
