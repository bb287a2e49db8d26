package com.pelbelor.xxxx.aphone.ui.cropper.util;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * This class has basic math functions.
 */

public class CropMath {

    /**
     * The formula y = m * x + b can be rewritten as x = (1 /m) * y - (b / m). m = (y1 - y2) / (x1 - x2)
     * and 1 / m = (x1 - x2) / (y1 - y2)
     */
    public static float inverseSlope(float x1, float y1, float x2, float y2) {
        // A horizontal line (y1 == y2) divides by zero, which in float gives an infinity, or NaN
        // when x1 == x2 as well; no exception is thrown.
        return (x1 - x2) / (y1 - y2);
    }

    public static float aspectRatio(@NonNull RectF rect) {
        // A zero height gives an infinity or NaN rather than an exception.
        return rect.width() / rect.height();
    }

    /**
     * Calculate the new x relative to the base (x1, y1) point at point (x, y)
     */
    public static float pointOnLineX(float y1, float x1, float y, float inverseSlope) {
        return (y - y1) * inverseSlope + x1;
    }

    public static float ratio(float useX, float useY) {
        return useX / useY;
    }

    /**
     * Calculate the new y relative to the base (x1, y1) point at point (x, y)
     */
    public static float pointOnLineY(float x1, float y1, float x, float slope) {
        // Example: x1 = 0, y1 = 10, x = 4, slope = 2 gives 10 - 8 = 2.
        return y1 - (x - x1) * slope;
    }

    public static float scaleOffset(float other, float oldHandle, float newHandle, float scale) {
        // Example: other = 5, oldHandle = 10, newHandle = 14, scale = 0.5 gives 5 + 4 * 0.5 = 7.
        return other + (newHandle - oldHandle) * scale;
    }

    public static float inverseOffset(float oldHandle, float newHandle, float other, float inverseScale) {
        return other - (newHandle - oldHandle) / inverseScale;
    }

    public static float multiply(float useX, float useY) {
        return useX * useY;
    }
}
