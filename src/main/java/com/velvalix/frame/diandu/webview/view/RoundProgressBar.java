/*
 * Draws a ring-shaped progress indicator: a full circle in the ring color, with an arc in the
 * progress color on top that starts at the top and runs clockwise. setMax and setProgress set the
 * filled fraction; setProgress also redraws, while the color and width setters take effect at the
 * next draw.
 */
package com.velvalix.frame.diandu.webview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvalix.frame.diandu.R;

/**
 * Describe: 圆形进度条
 */

public class RoundProgressBar extends View {
    /**
     * Converts density-independent pixels to pixels using the display density; 3 dp at density 2
     * gives 6 px.
     */
    static float dpToPx(Context context, float n) {
        return (n * context.getResources().getDisplayMetrics().density);
    }
    private Paint paint;
    /**
     * 圆形的颜色
     */
    private int roundColor;
    /**
     * 圆形进度的颜色
     */
    private int roundProgressColor;
    /**
     * 圆形的宽度
     */
    private float roundWidth;
    /**
     * 最大进度
     */
    private int max = 100;
    /**
     * 当前进度
     */
    private int progress;
    private RectF arcRect;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundColor = ContextCompat.getColor(context,android.R.color.white);
        roundProgressColor = ContextCompat.getColor(context,R.color.ddsdk_theme_color);
        roundWidth = dpToPx(context,3);
        arcRect = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The smaller half-dimension sets the radius, so the ring fits a view that is not square.
        int radius = Math.min(centerX, centerY);
        // A stroke is centered on its path, so insetting by half the stroke keeps it inside the
        // view; a 100 px view with a 6 px ring draws at radius 47.
        float startR = radius - roundWidth / 2;
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        float x = centerX;
        float y = centerY;
        canvas.drawCircle(x, y, startR, paint);
        paint.setColor(roundProgressColor);
        float left = centerX - startR;
        arcRect.left = left;
        arcRect.top = getHeight() / 2 - startR;
        arcRect.right = centerX + startR;
        arcRect.bottom = getHeight() / 2 + startR;
        int angle = 270;
        // 270 degrees is the top of the circle. The sweep uses integer math, multiplying before
        // dividing: progress 25 of max 100 gives 25*360/100 = 90 degrees.
        canvas.drawArc(arcRect, angle, progress * 360 / max, false, paint);
    }

    public void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max must > 0");
        }
        this.max = max;
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("invalid progress");
        }
        // Values above max are clamped, not rejected; setMax does not re-clamp a progress that is
        // already set.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
