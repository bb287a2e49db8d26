package com.pelbelor.xxxx.aphone.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

/**
 * Underlines a fixed range of the text. The range is set once in the constructor rather than taken
 * from each line's start and end.
 */
public class ColorUnderlineSpan extends UnderlineSpan implements LineBackgroundSpan {
    private int color;
    private int startPos;
    private int endPos;
    Paint paint;

    public ColorUnderlineSpan(int color, int startPos, int endPos) {
        this.color = color;
        this.startPos = startPos;
        this.endPos = endPos;
        Log.d("下划线","startPos:"+startPos+"endPos:"+endPos);
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // Measures the part of startPos to endPos that falls on this line with the line's own
        // paint. Lines outside the range get no underline.
        int from = Math.max(start, startPos);
        int to = Math.min(end, endPos);
        if (from >= to) {
            return;
        }
        float x = left + p.measureText(text, start, from);
        int width = (int) p.measureText(text, from, to);
        Log.d("下划线",""+width);
        Log.d("下划线",  left+"---"
             +right+"---"+top+"----"+baseline+"----"+bottom+"----"+text+"-----"+start+"-----"+end+"-----"+lnum);
        // The line starts at the range's first character on this line, on the baseline.
        c.drawLine(x, baseline, x + width, baseline, paint);
    }
}
