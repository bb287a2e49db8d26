/*
 * Draws a percentage ring with three layers in order: a grey full-circle track, a gradient arc
 * from the top showing progress, and the percentage as bold centred text. setProgress takes a
 * value from 0 to 100, stores it as a sweep in degrees and invalidates. onDraw reads the current
 * size, fits a centred square ring inside it and draws the three layers, resetting the one shared
 * Paint before each. Without exact size constraints the view measures 400 pixels per side.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.xxxx.aphone.util.DensityUtil;

/**
 * 目标进度圆环view
 *
 */
public class ProgressCircleView extends View {

    /**
     * Used when the spec is UNSPECIFIED, and as the upper bound under AT_MOST.
     */
    private static final int DEFAULT_SIZE = 400;
    private int viewWidth;
    private int viewHeight;

    private int textColor = Color.parseColor("#5EA900");
    private int trackColor = Color.parseColor("#EEEEEE");
    /**
     * The first and last colours match, so the sweep gradient has no visible seam where it wraps
     * around at the arc's start.
     */
    private int[] gradientColors = {Color.parseColor("#63B101"), Color.parseColor("#89CC2A"), Color.parseColor("#63B101")};


    /**
     * Progress as degrees of arc, from 0 to 360 for 0 to 100 percent.
     */
    private float progressSweep = 0f;

    /**
     * One Paint serves all three layers, so each layer begins with resetPaint to drop the previous
     * layer's shader, style and text settings.
     */
    private Paint paint = new Paint();
    private int textSize = DensityUtil.sp2px(getContext(), 32f);
    private float strokeWidth = DensityUtil.dip2px(getContext(), 10f);


    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgressCircleView(Context context) {
        super(context);
    }

    private void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
    }

    private int measureDimension(int measureSpec) {
        int result = DEFAULT_SIZE;
        int modeSpec = MeasureSpec.getMode(measureSpec);
        int sizeSpec = MeasureSpec.getSize(measureSpec);

        switch (modeSpec) {
            case MeasureSpec.AT_MOST:
                result = Math.min(result, sizeSpec);
                break;
            case MeasureSpec.EXACTLY:
                result = sizeSpec;
                break;
        }
        return result;
    }


    private void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateSize();

        //灰色底圆
        resetPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        paint.setAntiAlias(true); // 消除锯齿

        // Half the size difference is added on the longer side so the ring is a centred square,
        // and half the stroke is inset so it is not clipped. Example: 400×300 with a 10 px stroke
        // gives left 55, top 5, right 345, bottom 295.
        RectF arcBounds = new RectF(strokeWidth / 2f + (viewWidth > viewHeight ? (Math.abs(viewWidth - viewHeight)) / 2 : 0),
                strokeWidth / 2f + (viewHeight > viewWidth ? (Math.abs(viewHeight - viewWidth)) / 2 : 0),
                viewWidth - strokeWidth / 2f - (viewWidth > viewHeight ? (Math.abs(viewWidth - viewHeight)) / 2 : 0),
                viewHeight - strokeWidth / 2f - (viewHeight > viewWidth ? (Math.abs(viewHeight - viewWidth)) / 2 : 0)
        );

        canvas.drawArc(arcBounds, 0, 360, false, paint);

        //进度
        resetPaint();

        //逆时针旋转X度
        canvas.rotate(-90, viewWidth / 2, viewHeight / 2);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Two or more colours give a sweep gradient around the centre; exactly one gives a plain
        // colour.
        if (gradientColors != null && gradientColors.length > 1) {
            SweepGradient sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, gradientColors, null);
            paint.setShader(sweepGradient);
        } else if (gradientColors != null && gradientColors.length == 1) {
            paint.setColor(gradientColors[0]);
        }

        canvas.drawArc(arcBounds, 0, progressSweep, false, paint);

        //旋转回原角度
        canvas.rotate(+90, viewWidth / 2, viewHeight / 2);

        //文字
        resetPaint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Ascent is negative and descent positive, so subtracting their mean from the centre puts
        // the glyphs' visual middle on the centre line.
        float textY = viewHeight / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        // The degrees are turned back into a truncated percentage. Example: a sweep of 90 shows
        // "25%".
        canvas.drawText((int) (progressSweep / 360 * 100) + "%", viewWidth / 2, textY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    public void resetProgress() {
        // No redraw is requested here; the cleared ring shows on the next draw.
        progressSweep = 0f;
    }

    public void setProgress(float progress) {
        // Example: 25 becomes 90 degrees. Values outside 0 to 100 are not clamped.
        progressSweep = progress * 360f / 100;
        invalidate();
    }
}
