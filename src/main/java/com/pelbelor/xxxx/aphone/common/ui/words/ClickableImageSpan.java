/*
 * An ImageSpan that draws its drawable vertically centred in the line and adjusts the line metrics
 * to fit the image. Subclasses supply onClick, which TouchLinkMovementMethod calls when the span
 * is tapped.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable d) {
        super(d);
    }

    public ClickableImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // For example, a 60 px line with a 40 px drawable gives an offset of 10 px below the line
        // top.
        int transformY = (bottom - top - drawable.getBounds().bottom) / 2 + top; //计算顶部Y轴位置
        canvas.translate(x, transformY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // When metrics are requested, the ascent and descent are set around the drawable height,
        // shifted up by a quarter of the font height. A 40 px drawable with a 40 px font height
        // gives ascent −30 and descent 10.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 4; //对调整参数4进行调整,比例适中即可
            int top = drHeight / 2 + centerY;
            int bottom = drHeight / 2 - centerY;
            fm.ascent = -top;
            fm.top = fm.ascent;
            fm.bottom =bottom;
            fm.descent = bottom;
        }
        // The span's advance width is the drawable's right bound.
        return rect.right;
    }

    public abstract void onClick(View widget);
}
