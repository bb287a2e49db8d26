/*
 * Draws a circular progress indicator: a white full-circle track with a blue, round-capped arc
 * over it whose sweep follows progress as a percentage.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvalix.frame.diandu.utils.DisplayUtils;

public class CricleProcessView extends View {

    private Paint trackPaint;
    private Paint progressPaint;

    /**
     * Both paints share this 8 dp stroke width in pixels. The arc's rectangle is inset by the same
     * amount from each edge.
     */
    private int strokeWidth;
    private int progress = 0;

    public CricleProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        strokeWidth = DisplayUtils.dp2px(context, 8.0F);
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#ffffff"));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#61B1E0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        // The centre and radius come from the width alone, so the track circle sits in the top
        // square of the view, with its y centre set to centerX.
        int radius = centerX - strokeWidth;

        canvas.drawCircle(centerX, centerX, radius, trackPaint);
        RectF progressRectF = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth,
                getHeight() - strokeWidth);
        // Progress is read as a value from 0 to 100, so 25 maps to a 90-degree sweep drawn
        // clockwise from -90, the top of the circle.
        int angle = (int) (360 * progress / 100.0);
        canvas.drawArc(progressRectF, -90, angle, false, progressPaint);
    }
}
