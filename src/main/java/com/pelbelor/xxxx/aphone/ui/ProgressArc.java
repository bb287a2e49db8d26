/*
 * Draws a ring-shaped progress indicator, optionally over a foreground drawable. Progress runs
 * from 0 to 1 and maps to a clockwise sweep that starts at the top. setProgress records a start
 * value, a target and a start time, then requests a redraw. drawProgress interpolates between them
 * on each draw and, in the animated style, invalidates again until the slice reaches 1. onMeasure
 * sizes the view from the foreground drawable unless the parent fixes the size, and derives the
 * arc rectangle from the line width. A registered listener receives every positive interpolated
 * value.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.xxxx.aphone.R;

/**
 * Description: 圆环进度条
 */
public class ProgressArc extends View {
    /**
     * A target equal to this value is drawn at full slice at once, with no interpolation toward
     * it.
     */
    private static final int MAX_PROGRESS = 1;


    /**
     * With STYLE_UNSET drawProgress draws no arc at all. STATIC draws the value reached at each
     * draw, while ANIMATED keeps invalidating until the animation completes.
     */
    public static final int STYLE_ANIMATED = 0;
    public static final int STYLE_STATIC = 1;
    public static final int STYLE_UNSET = -1;


    /**
     * drawArc measures 0 degrees at 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private static final int START_ANGLE = -90;
    private static final float FULL_CIRCLE_DEGREES = 360f;


    private int foregroundResId;
    private Drawable foregroundDrawable;

    private int style = STYLE_UNSET;

    private int progressColor = getResources().getColor(R.color.common_txt_orange);

    /**
     * Pixel gaps between the view edges and the foreground drawable; the arc itself is not inset
     * by these.
     */
    private int intervalTop = 2;
    private int intervalBottom = 2;
    private int intervalLeft = 2;
    private int intervalRight = 2;
    /**
     * Stroke width in pixels. It also shrinks the foreground drawable on every side and insets
     * arcRect by half, so the stroke stays inside the view.
     */
    private int lineWidth = 6;

    /*动画起始时间*/
    private long startTime;
    /*动画持续时长*/
    private long duration;

    /**
     * fromProgress and targetProgress bound the running animation; currentProgress is the last
     * drawn value and becomes the next fromProgress.
     */
    private float fromProgress;
    private float targetProgress;
    private float currentProgress;

    private boolean useCenter = false;

    private Paint arcPaint = new Paint();
    private RectF arcRect;

    private float sweepAngle;

    private ProgressChangeListener progressListener;

    public interface ProgressChangeListener {
        void onProgressChanged(float newProgress);
    }

    public ProgressArc(Context context) {
        super(context);
        init();
    }

    private void init() {
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6);

        useCenter = false;
        arcRect = new RectF();
    }

    public ProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    /**
     * 设置view重绘
     */
    private void invalidateView() {
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }

    /*通知进度变化*/
    private void notifyProgressChanged(float progress) {
        if (null != progressListener) {
            progressListener.onProgressChanged(progress);
        }
    }

    protected void drawProgress(Canvas canvas) {

        if ((style == STYLE_ANIMATED || style == STYLE_STATIC)) {

            float slice;

            long currentTime = System.currentTimeMillis();

            // slice is the elapsed fraction of the animation, from 0 to 1. A start time in the
            // future counts as 0, and anything past the duration counts as 1.
            if (targetProgress == MAX_PROGRESS) {
                slice = 1;
            } else if (currentTime - startTime < 0) {
                slice = 0;
            } else if (currentTime - startTime > duration) {

                slice = 1;

            } else {
                // Example: duration 100 ms and 40 ms elapsed give slice 0.4. Going from 0.2 toward
                // 0.7, currentProgress is 0.2 + 0.5 × 0.4 = 0.4, a sweep of 144 degrees.
                slice = (float) (currentTime - startTime) / duration;
            }

            arcPaint.setColor(progressColor);
            arcPaint.setStyle(Paint.Style.STROKE);
            // The shader and colour are reapplied on every draw, so progressColor always wins over
            // any earlier paint state.
            arcPaint.setShader(null);

            currentProgress = fromProgress + (targetProgress - fromProgress) * slice;
            sweepAngle = FULL_CIRCLE_DEGREES * currentProgress;

            canvas.drawArc(arcRect, START_ANGLE, sweepAngle, useCenter, arcPaint);

            // Only the animated style schedules another frame; a static ring keeps this draw's
            // value until something else invalidates it.
            if (slice != 1 && style == STYLE_ANIMATED) {
                invalidate();
            }

            // A value of exactly 0 is drawn but never reported to the listener.
            if (currentProgress > 0) {
                notifyProgressChanged(currentProgress);
            }


        }

    }

    /**
     * set progress intervals with DP
     *
     * @param intervalLeft DP
     * @param intervalTop  DP
     * @param intervalRight DP
     * @param intervalBottom DP
     */
    public void setIntervalsDP(int intervalLeft, int intervalTop, int intervalRight, int intervalBottom) {
        // Each value is scaled by density and truncated. Example: density 2.75 and 3 dp give 8 px.
        double input_scale = getResources().getDisplayMetrics().density;
        this.intervalLeft = (int) (intervalLeft * input_scale);
        this.intervalRight = (int) (intervalRight * input_scale);
        this.intervalBottom = (int) (intervalBottom * input_scale);
        this.intervalTop = (int) (intervalTop * input_scale);
    }

    /**
     * PX 设置setIntervals
     */
    public void setIntervalsPX(int intervalLeft, int intervalTop, int intervalRight, int intervalBottom) {
        this.intervalLeft = intervalLeft;
        this.intervalRight = intervalRight;
        this.intervalBottom = intervalBottom;
        this.intervalTop = intervalTop;
    }

    public void setProgress(float progress, boolean animate) {
        // A call repeating the last drawn value is ignored, so it neither restarts the timer nor
        // redraws.
        if (currentProgress != progress) {
            targetProgress = progress;


            // Zero resets currentProgress first, so both ends of the animation are 0 and the ring
            // clears at once instead of shrinking.
            if (progress == 0) {
                currentProgress = 0;
            }


            fromProgress = currentProgress;
            startTime = System.currentTimeMillis();
            // 100 ms when animated; 0 means the next draw after the start time jumps straight to
            // the target.
            duration = animate ? 100 : 0;

            invalidateView();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (foregroundDrawable != null) {
            // The drawable is inset by interval plus line width on each side and drawn first, so
            // the ring is painted over it.
            foregroundDrawable.setBounds(intervalLeft + lineWidth, intervalTop + lineWidth,
                    getMeasuredWidth() - lineWidth - intervalRight,
                    getMeasuredHeight() - lineWidth - intervalBottom);
            foregroundDrawable.draw(canvas);
        }
        drawProgress(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            measuredWidth = widthSize;
        } else {

            // Without an exact width, the drawable's intrinsic width is used, or 0 when there is
            // no drawable, capped by the parent's limit under AT_MOST.
            measuredWidth = foregroundDrawable == null ? 0 : foregroundDrawable.getIntrinsicWidth();

            if (widthMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            measuredHeight = heightSize;
        } else {
            measuredHeight = foregroundDrawable == null ? 0 : foregroundDrawable.getIntrinsicHeight();

            if (heightMode == MeasureSpec.AT_MOST) {
                // Can't be bigger than...
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }

        // Half the stroke is inset using integer division (6 gives 3, 5 gives 2). arcRect is only
        // updated here, during measurement.
        arcRect.left = (float) (lineWidth / 2);
        arcRect.top = (float) (lineWidth / 2);
        arcRect.right = measuredWidth - (float) (lineWidth / 2);
        arcRect.bottom = measuredHeight - (float) (lineWidth / 2);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * 设置foregroundResource
     */
    public void setForegroundResource(int resId) {
        // The field starts at 0, so the first call with a new id always loads it.
        if (foregroundResId == resId) {
            return;
        }
        foregroundResId = resId;
        foregroundDrawable = getResources().getDrawable(foregroundResId);
        invalidateView();
    }

    public void setForegroundResourceWithZero(int resId) {
        if (foregroundResId == resId) {
            return;
        }
        foregroundResId = resId;
        // A zero id clears the drawable instead of loading a resource. Because the field starts at
        // 0, a first call with 0 is a no-op.
        if (resId == 0) {
            foregroundDrawable = null;
        } else {
            foregroundDrawable = getResources().getDrawable(foregroundResId);
        }

        invalidateView();
    }


    /**
     * DP 设置setInterval
     */
    public void setIntervalDP(int interval) {

        float input_scale = getResources().getDisplayMetrics().density;
        this.intervalLeft = (int) (interval * input_scale);
        this.intervalRight = (int) (interval * input_scale);
        this.intervalBottom = (int) (interval * input_scale);
        this.intervalTop = (int) (interval * input_scale);
    }

    /**
     * PX 设置setInterval
     */
    public void setIntervalPX(int interval) {
        this.intervalLeft = interval;
        this.intervalRight = interval;
        this.intervalBottom = interval;
        this.intervalTop = interval;
    }

    /**
     * setLineWidth DP
     */
    public void setLineWidthDP(int lineWidth) {
        float input_scale = getResources().getDisplayMetrics().density;
        this.lineWidth = (int) (lineWidth * input_scale);
        arcPaint.setStrokeWidth(this.lineWidth);
    }

    /**
     * setLineWidth PX
     */
    public void setLineWidthPX(int lineWidth) {
        this.lineWidth = lineWidth;
        arcPaint.setStrokeWidth(lineWidth);
    }

    public void setProgressChangeListener(ProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 设置颜色
     */
    public void setProgressColor(int color) {
        // The paint colour set here is overwritten with progressColor on every draw anyway.
        progressColor = color;
        arcPaint.setColor(color);
    }

    /**
     * the style of the progress arc, animation or static
     */
    public void setStyle(int style) {
        // Only switching to STATIC redraws at once; any other style waits for the next setProgress
        // or invalidation.
        this.style = style;
        if (style == STYLE_STATIC) {
            invalidateView();
        }

    }
}
