/*
 * A replacement span that draws its text in its own color and places a mark above the middle of
 * that text. getSize reports only the text width, so the mark takes no extra horizontal room; it
 * fits in the band between the font's top and ascent lines.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Marks a stressed part of a sentence: the text is drawn in the given colour with the stress mark
 * drawn over its middle, in the space above the letters.
 */
public class StressSpan extends ReplacementSpan {

    private final int color;
    private final Drawable mark;

    public StressSpan(int color, Drawable mark) {
        this.color = color;
        this.mark = mark;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Fills in the normal font metrics, so the line keeps its usual height.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        // The paint is shared with the rest of the text layout, so its color is put back
        // afterwards.
        int oldColor = paint.getColor();
        paint.setColor(color);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(oldColor);
        if (mark != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Height is the band above the ascent plus a quarter of the ascent. For top -30 and
            // ascent -25: 5 + 6.25 = 11.25, which rounds to 11. It is never below 1.
            int markHeight = Math.max(1, Math.round((fm.ascent - fm.top) + (-fm.ascent) * 0.25f));
            // Keeps the drawable's aspect ratio; with no intrinsic height the mark is square.
            int markWidth = mark.getIntrinsicHeight() > 0
                    ? markHeight * Math.max(1, mark.getIntrinsicWidth()) / mark.getIntrinsicHeight() : markHeight;
            int left = Math.round(x + (width - markWidth) / 2);
            // The mark's top is aligned with the font's top line.
            int markTop = Math.round(y + fm.top);
            mark.setBounds(left, markTop, left + markWidth, markTop + markHeight);
            mark.draw(canvas);
        }
    }
}
