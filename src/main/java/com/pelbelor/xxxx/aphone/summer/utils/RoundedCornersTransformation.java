/*
 * Glide transformation that rounds the corners of the image it is given, without cropping or
 * scaling it. The dp radius becomes pixels in the constructor. equals, hashCode and the disk cache
 * key depend on that pixel radius.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: keeps the whole image (no crop) and rounds its four corners with a radius
 * given in dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.pelbelor.xxxx.aphone.summer.utils.RoundedCornersTransformation";

    private final int radiusPx;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        // Rounded to the nearest pixel: 6 dp at density 3.0 gives 18.0 + 0.5 = 18.5, which
        // truncates to 18.
        radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the size the image arrived
        // with.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equal pixel radii make equal transformations, so Glide can share their cached results.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including the radius keeps results for different radii apart in the disk cache.
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
