/*
 * Converts density-independent pixels to pixels with the display metrics, so 2 dp becomes 6 px at
 * density 3. Also closes a stream, does nothing on null, and swallows only IOException.
 */
package com.pelbelor.xxxx.aphone.common.widget.doodle.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers of the doodle view.
 */
public class DoodleUtils {

    public static float dpToPx(DisplayMetrics displayMetrics, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }
}
