package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Pictures handed to web pages as Base64 JPEG text: scaled to at most 1280 px on the long side
 * and compressed at quality 80.
 */
public class BitmapUtils2 {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** The picture file as Base64 JPEG; null when it cannot be decoded. */
    public static String fileToCompressedString(Context context, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        String result = compressAndEncode(context, bitmap);
        bitmap.recycle();
        return result;
    }

    public static String compressBitmapToString(Context context, Bitmap bitmap) {
        return compressAndEncode(context, bitmap);
    }

    /** The bitmap (left as it is) as Base64 JPEG. */
    public static String compressAndEncode(Context context, Bitmap bitmap) {
        Bitmap scaled = bitmap;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longSide;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
