/*
 * Draws an image span centred in its line, like CenteredImageSpan, but splits the reserved height
 * around the baseline instead of putting it all above. getSize writes the ascent and descent so
 * the line box fits the image height. draw offsets the image to the middle of that box. The
 * constructors only forward to ImageSpan.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleImageSpan extends ImageSpan {
    public SimpleImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // This is the same centring as in CenteredImageSpan: the image is shifted down from the
        // line's top by half the spare line height, inside a save and restore pair.
        canvas.translate(x, ((bottom-top)-drawable.getBounds().bottom)/2+top);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();

        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int fontHeight = fmPaint.bottom - fmPaint.top;
            int dHeight = rect.bottom - rect.top;

            // The two parts add up to the image height, less one when that height is odd. For
            // image height 40 and font height 40, top is 20 + 10 = 30 and bottom is 20 - 10 = 10,
            // so the line spans -30 to 10. When a quarter of the font height is larger than half
            // the image height, bottom goes negative: image 10 and font 40 give 5 - 10 = -5.
            int top = dHeight / 2 + fontHeight / 4;
            int bottom = dHeight / 2 - fontHeight / 4;

            fm.ascent = -top;
            fm.top = -top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The right edge of the bounds serves as the advance width.
        return rect.right;
    }

    public SimpleImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public SimpleImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public SimpleImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public SimpleImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public SimpleImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public SimpleImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
    }

    public SimpleImageSpan(@NonNull Drawable d, @NonNull String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public SimpleImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public SimpleImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public SimpleImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public SimpleImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
