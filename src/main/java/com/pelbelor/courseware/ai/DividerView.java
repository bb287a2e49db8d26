/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * two-argument constructor reads the gap, length, thickness, color and orientation from XML
 * attributes into a stroke Paint with a dash effect. onDraw then strokes the line across the full
 * width or height with that paint.
 */
package com.pelbelor.courseware.ai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelbelor.courseware.R;

public class DividerView extends View {

    /**
     * Any orientation value other than ORIENTATION_HORIZONTAL is drawn as a vertical line.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;
    // Paint used to draw the line
    private Paint mPaint;
    // Orientation of divider view
    private int orientation;

    public DividerView(Context context) {
        // Passing null attributes makes every value fall back to its default.
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The stroke spreads to both sides of the line, so centering at half the height keeps
            // it inside the view. A height of 10 puts the line at y 5.
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }

    public void setBgColor(@NonNull int resId) {
        // The argument goes straight to Paint.setColor, so it must be a packed color value rather
        // than a resource id. invalidate then redraws the line in the new color.
        mPaint.setColor(resId);
        invalidate();
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        int dashGap;
        int dashLength;
        int dashThickness;
        int color;
        try {
            // These defaults are raw pixel counts, used when an attribute is absent: 5 px dashes,
            // 5 px gaps, 3 px thickness, black and horizontal.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            color = a.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation = a.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws, and the array
            // must not be used afterwards.
            a.recycle();
        }

        // Initialize and configure the paint instance
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // DashPathEffect takes the drawn length first and the space second. So dashLength sets the
        // drawn segment and dashGap the space after it.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }
}
