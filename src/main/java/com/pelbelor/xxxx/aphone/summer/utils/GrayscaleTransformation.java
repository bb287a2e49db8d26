/*
 * Glide transformation that redraws the image without color. It allocates a bitmap of the source's
 * own size from the pool and draws the source into it through a saturation-0 color filter.
 * outWidth and outHeight are not used, so the image keeps its size. The transformation has no
 * parameters, so every instance shares one equality class, hash and disk cache key.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: draws the image in grays (saturation 0), keeping its size and alpha.
 */
public class GrayscaleTransformation extends BitmapTransformation {
    private static final String ID = "com.pelbelor.xxxx.aphone.summer.utils.GrayscaleTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null for bitmaps whose format has no public config, so ARGB_8888 is
        // used in that case.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The pool bitmap matches the source size, so drawing at 0, 0 fills it completely.
        Bitmap bitmap = pool.get(width, height, config);
        // Alpha is kept so transparent areas of the source stay transparent in the gray copy.
        bitmap.setHasAlpha(true);
        ColorMatrix matrix = new ColorMatrix();
        // With saturation 0 the matrix maps each pixel's color channels to a single weighted gray
        // value and leaves alpha as it is.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(bitmap).drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal because nothing configures them, so Glide treats them as the
        // same transformation.
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the constant id alone, matching equals.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
