/*
 * Glide transformation that center-crops the image, draws it as a rounded rectangle, then paints
 * chosen corners back square. The radius is taken in pixels as given, and setSquareCorners picks
 * which corners stay square. A key string built from the radius and the four corner flags drives
 * equals, hashCode and the disk cache key, so every combination is cached apart.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center crop, then rounded corners with a radius in px, except the corners
 * set square with setSquareCorners.
 */
public class SelectiveCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.pelbelor.xxxx.aphone.summer.utils.SelectiveCornersTransformation";

    private final float radius;
    private boolean squareLeftTop, squareRightTop, squareLeftBottom, squareRightBottom;

    /**
     * The radius is used exactly as passed, with no dp conversion.
     */
    public SelectiveCornersTransformation(Context context, float radiusPx) {
        this.radius = radiusPx;
    }

    /**
     * true keeps that corner square.
     */
    public void setSquareCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        squareLeftTop = leftTop;
        squareRightTop = rightTop;
        squareLeftBottom = leftBottom;
        squareRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha is needed so the areas cut off by the rounded corners stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped source's pixels at each drawn spot. This is why the plain
        // rectangles below restore the image itself at a square corner, not a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones with plain rectangles.
        if (squareLeftTop) {
            // A radius-by-radius square covers the whole curved area of that corner.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (squareRightTop) {
            // With width 200 and radius 16, this fills x 184 to 200 and y 0 to 16, the top-right
            // curve.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (squareLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (squareRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // The float radius prints with a decimal, so radius 16 with only the first corner square
        // gives the id followed by 16.0truefalsefalsefalse.
        return ID + radius + squareLeftTop + squareRightTop + squareLeftBottom + squareRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when the radius and all four flags match.
        return o instanceof SelectiveCornersTransformation && ((SelectiveCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same key as equals uses, so the disk cache separates exactly the cases equals
        // separates.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
