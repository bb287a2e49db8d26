/*
 * Image span that draws a LaTeX bitmap inline in text, centered vertically on its line. The first
 * time it is measured, it reports its width to a LatexSizeCallback together with the position it
 * was given at construction.
 */
package com.pelbelor.xxxx.aphone.ui.zhllatex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class LatexImageSpan extends ImageSpan {

    private LatexSizeCallback sizeCallBack;
    private int position;
    private boolean measured;//防止多次回调

    public LatexImageSpan(Context context, Bitmap bitmap, LatexSizeCallback callback, int position) {
        super(context, bitmap);
        sizeCallBack = callback;
        this.position = position;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // Text layout can measure a span many times, but the measured flag lets only the first
        // width reach the callback; the width is rect.right.
        if (sizeCallBack!=null&&!measured){
            measured = true;
            sizeCallBack.onCallBack(position, rect.right);
        }
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Centers the image on the font: for an image 60 tall and a font 40 tall, top is 20
            // and bottom is 40, giving ascent -40 and descent 20, so the line is 60 tall.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int saveCount = canvas.getSaveCount();
        try {
            Drawable drawable = getDrawable();
            canvas.save();
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);//x对应的是marginleft
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            canvas.restoreToCount(saveCount);
            e.printStackTrace();
        }
    }
}
