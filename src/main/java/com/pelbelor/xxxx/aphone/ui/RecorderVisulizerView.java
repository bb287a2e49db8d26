/*
 * Draws the same ring and optional wave as a plain View in onDraw on the UI thread, with progress
 * given as an integer from 0 to MAX_PROGRESS instead of a volume feed. setProgressAnimated records
 * a start value, a target and a start time. drawProgress turns the elapsed wall-clock time into
 * displayProgress and keeps invalidating until the 100 ms ease ends. drawWave reads the
 * displayProgress that drawProgress has just computed, and while the wave is shown it invalidates
 * on every frame, so the view redraws continuously. onMeasure sizes the view from the background
 * drawable when the parent doesn't fix the size.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RecorderVisulizerView extends View {
    private boolean showProgress = true;
    private Drawable background;
    private boolean progressClockwise = true;
    private Paint paint;
    private Path path;
    private float progress;
    private float phase = 0;
    private int backgroundResId;
    /**
     * Inset of the ring from the view edge, added to half the line width.
     */
    private int linePadding = 0;//进度条距离自身边距  单位px

    private int progressColor = Color.RED;
    private int progressLineWidth = 0;//进度条默认0px
    private int visualizerColor = Color.CYAN;
    private int visualizerLineWidth = 2;//波的粗细默认2px
    private RectF progressRect = new RectF();


    /**
     * 0 means no animation: drawProgress shows targetProgress at once.
     */
    private long animDuration;//进度动画时长，单位ms
    private long animStartTime;
    /**
     * fromProgress eases to targetProgress; displayProgress is the integer value drawn in the last
     * frame, from 0 to MAX_PROGRESS.
     */
    private int fromProgress;
    private int targetProgress;
    private int displayProgress;
    private static final int MAX_PROGRESS = 100;



    private boolean showWave = false;
    private int paddingTop = 2;//帧布局自身的间距
    private int paddingBottom = 2;
    private int paddingLeft = 2;
    private int paddingRight = 2;

    public RecorderVisulizerView(Context context) {
        super(context);
        init(context);
    }

    public RecorderVisulizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecorderVisulizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }


    private void init(Context context) {
    }


    protected void drawProgress(Canvas canvas) {
        if (showProgress) {

            // Half the line width keeps the centered stroke inside the view; linePadding moves it
            // further in.
            progressRect.left = progressLineWidth / 2 + linePadding;
            progressRect.top = progressLineWidth / 2+ linePadding;
            progressRect.right = getWidth() - progressLineWidth / 2-linePadding;
            progressRect.bottom = getHeight() - progressLineWidth / 2-linePadding;

            long currentTime = System.currentTimeMillis();
            float percent = 1.0f;
            // percent is the elapsed share of the animation, held at 0 if the clock went backwards
            // and at 1 once the duration has passed.
            if (animDuration != 0) {
                if (currentTime - animStartTime < 0) {
                    percent = 0f;
                } else if (currentTime - animStartTime > animDuration) {
                    percent = 1.0f;
                } else {
                    percent = (currentTime - animStartTime) / (float) animDuration;
                }
            }


            // From 20 to a target of 80 with 50 of 100 ms gone, percent 0.5 gives 20 + 60*0.5 =
            // 50, a 180 degree sweep; the int cast truncates.
            displayProgress = (int) (fromProgress + (targetProgress - fromProgress) * percent);
            progress = (((float) displayProgress) * 1.0f / MAX_PROGRESS);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(progressLineWidth);
            paint.setColor(progressColor);
            // Clockwise is the default here; false mirrors the sweep.
            if (progressClockwise == true)
                canvas.drawArc(progressRect, -90, 360 * progress, false, paint);
            else if (progressClockwise == false)
                canvas.drawArc(progressRect, -90, -360 * progress, false, paint);
            // Asks for another frame until percent reaches 1; this is what drives the animation
            // forward.
            if(percent != 1.0f){
                invalidate();
                return;
            }
        }
    }

    protected void drawWave(Canvas canvas) {
        if (showWave) {
            path = new Path();
            path.reset();

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(visualizerLineWidth);
            paint.setColor(visualizerColor);

            path.moveTo(0, getHeight() / 2);

            // The wave peak follows the displayProgress that drawProgress set, so onDraw must call
            // drawProgress first; 40 on a 100 px high view gives a 20 px peak.
            float u = displayProgress / (float) MAX_PROGRESS * getHeight() / 2f;//波的最大高度为View的一半

            // Same tapered sine as the wave above: the envelope is 1 at x2/2 and 0 at both ends,
            // sampled every 2 px.
            for (float x = progressLineWidth, x2 = (getWidth() - progressLineWidth) * 1; x < x2; x += 2) {

                float v1 = (float) ((1 - Math.pow(((1 / (x2 / 2)) * (x - x2 / 2)), 4)) * u);
                float y = (float) (v1 * Math.sin((x * 30) / (Math.PI * x2) + phase)
                        + getHeight() / 2);
                if (x <= progressLineWidth) {//直接路由第一个点
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setAlpha(100);
            paint.setStrokeWidth(visualizerLineWidth);
            progressRect.left = progressLineWidth;
            progressRect.top = progressLineWidth;
            progressRect.right = getWidth() - progressLineWidth;
            progressRect.bottom = getHeight() - progressLineWidth;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Closes the shape along the lower half of the inset oval, so FILL_AND_STROKE fills
            // the area under the wave.
            path.arcTo(progressRect, 0, 180);
            canvas.drawPath(path, paint);


            // Shifts the wave and asks for the next frame; as long as showWave is true the view
            // keeps redrawing, which also re-runs the progress ease.
            phase -= 0.15f;
            invalidate();
        }
    }


    /**
     * Loads once per id; repeating the stored id, 0 at first, does nothing, and a new drawable
     * only shows on the next draw or measure.
     */
    public void setBackgroudnResource(int resId) {
        if (this.backgroundResId == resId) {
            return;
        }
        this.backgroundResId = resId;
        background = getResources().getDrawable(backgroundResId);
    }




    /**
     * Converts dp to px with the display density and truncates, the same value for all four sides.
     */
    public void setIntervalDP(int dpIval) {
        float scale = getResources().getDisplayMetrics().density;
        paddingLeft = (int) (scale * dpIval);
        paddingRight = (int) (scale * dpIval);
        paddingBottom = (int) (scale * dpIval);
        paddingTop = (int) (scale * dpIval);
    }

    public void setIntervalPX(int pxIval) {
        paddingLeft = pxIval;
        paddingRight = pxIval;
        paddingBottom = pxIval;
        paddingTop = pxIval;
    }
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setProgressClockwise(Boolean progressClockwise) {
        this.progressClockwise = progressClockwise;
    }
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }


    public void setmProgressColor(int mProgressColor) {
        this.progressColor = mProgressColor;
    }

    public void setmProgressLineWidth(int mLineWidth) {
        this.progressLineWidth = mLineWidth;
    }

    public void setmProgressLineWidthSP(int spVal) {
        float scale = getResources().getDisplayMetrics().density;
        this.progressLineWidth = (int) (spVal * scale);
    }


    public void setmVisulizerColor(int mVisulizerColor) {
        this.visualizerColor = mVisulizerColor;
    }

    public void setmVisulizerLineWidth(int mVisulizerLineWidth) {
        this.visualizerLineWidth = mVisulizerLineWidth;
    }

    public void setPaddingDp(int left,int top,int right,int bottom){
        double scale = getResources().getDisplayMetrics().density;
        this.paddingLeft = (int) (left * scale);
        this.paddingRight = (int) (right * scale);
        this.paddingBottom = (int) (bottom * scale);
        this.paddingTop = (int) (top * scale);
    }
    public void setPaddingPx(int left,int top,int right,int bottom){
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        this.paddingTop = top;
    }

    /**
     * 设置进度条距离当前View的间距
     * @param dpIval
     */
    public void setLinePaddingDp(int dpIval){
        // Converts dp to px with the display density, truncated.
        float scale = getResources().getDisplayMetrics().density;
        linePadding = (int) (dpIval * scale);
    }

    /**
     * 设置进度条距离当前View的间距
     * @param pxVal
     */
    public void setLinePaddingPx(int pxVal){
        this.linePadding = pxVal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the measured size and insets the background by the line width plus the padding on
        // each side.
        if (background != null) {
            background.setBounds(
                    progressLineWidth+paddingLeft,
                    progressLineWidth + paddingTop,
                    getMeasuredWidth() - progressLineWidth -paddingRight,
                    getMeasuredHeight() - progressLineWidth
                            - paddingBottom);
            background.draw(canvas);
        }
        drawProgress(canvas);
        drawWave(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes that aren't EXACTLY come from the background's intrinsic size: AT_MOST 300 with an
        // intrinsic 120 gives 120, UNSPECIFIED gives 120, and no background gives 0.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int imageWidth = MeasureSpec.getSize(widthMeasureSpec);
        int imageHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            int intrinsicWidth = background == null ? 0 : background.getIntrinsicWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                imageWidth = Math.min(intrinsicWidth, imageWidth);
            } else {
                imageWidth = intrinsicWidth;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            int intrinsicHeight = background == null ? 0 : background.getIntrinsicHeight();
            if (heightMode == MeasureSpec.AT_MOST) {
                imageHeight = Math.min(intrinsicHeight, imageHeight);
            } else {
                imageHeight = intrinsicHeight;
            }
        }
        // Presets the ring rect; drawProgress sets it again from the laid-out size.
        progressRect.left = progressLineWidth / 2;
        progressRect.top = progressLineWidth / 2;
        progressRect.right = imageWidth - progressLineWidth / 2;
        progressRect.bottom = imageHeight - progressLineWidth / 2;
        setMeasuredDimension(imageWidth, imageHeight);
    }

    /**
     * 第二个参数设置为true,有缓慢到指定值进度的动画,反之,直接显示进度
     */
    public void setProgressAnimated(int mProgress,boolean animated){
        // A value equal to the one shown now returns without restarting anything.
        if (displayProgress == mProgress) {
            return;
        }
        targetProgress = mProgress;
        // A target of 0 drops the shown value at once, so moving to 0 never animates.
        if (targetProgress == 0) {
            displayProgress = 0;
        }
        fromProgress = displayProgress;
        // Start time for the wall-clock ease in drawProgress; the animated case lasts 100 ms.
        animStartTime = System.currentTimeMillis();
        if (animated) {
            animDuration = 100L;
        } else {
            animDuration = 0;
        }
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    public int getLinePaddingPx(){return linePadding;}


}
