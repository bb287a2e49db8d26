/*
 * Draws an image span vertically centred in its line and reserves all of the image's line height
 * above the baseline. getSize tells the text layout how wide the image is and, when font metrics
 * are passed, raises the ascent. draw then places the image halfway between the line's top and
 * bottom. The many constructors only forward to ImageSpan.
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

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Moves the origin to the span's left edge and to where the image sits centred in the
        // line. For top 0, bottom 60 and a drawable whose bounds end at 40, the offset is (60 -
        // 40) / 2 + 0 = 10. The save and restore pair keeps this translation from shifting later
        // text.
        canvas.translate(x, ((bottom-top)-drawable.getBounds().bottom)/2+top);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();

        Rect rect = d.getBounds();
        if (fm != null) {
            // Heights come from the paint's own metrics; fm is only written to, never read.
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // the image sits entirely above the baseline
            int top = drHeight / 2 + fontHeight / 4;

            // Example: font height 40 and image height 40 give top 20 + 10 = 30, so ascent and top
            // become -30 while descent and bottom are 0.
            fm.ascent = -top;
            fm.top = -top;
            fm.bottom = 0;
            fm.descent = 0;
        }
        // The right edge of the drawable's bounds is returned as the span's advance width.
        return rect.right;
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }
    public CenteredImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public CenteredImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
    }

    public CenteredImageSpan(@NonNull Drawable d, @NonNull String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
