/*
 * Draws a horizontal row of filled dots and colors the dot at the current index with the selected
 * color and the rest with the normal color. The dot radius is fixed at 3 dp, turned into pixels
 * once in the constructor. configure stores the count, start x and colors but does not redraw.
 * setCurrentIndex and setPointNums store their value and invalidate, so onDraw repaints every dot.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：指示器view
 */
public class IndicatorView extends View {

    private Context context;
    private int startX;
    private int count;
    private int currentIndex;
    private Paint paint;
    private float radius;
    private int normalColor;
    private int selectedColor;
    public static final int RADIUS_DP = 3;

    public IndicatorView(Context context) {
        this(context, null);
    }

    private int toPx(int dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up to whole pixels, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, and at
        // density 2 gives 6.5, which truncates to 6 px.
        return (int) (dpVal * scale + 0.5f);
    }

    private void drawPoints(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // Centers are 4 radii apart, which leaves a two-radius gap between dots, and all sit
            // 10 dp from the top; with radius 6 and startX 20 the centers are at 20, 44 and 68.
            canvas.drawCircle(startX + 4 * i * radius, toPx(10), radius, paint);
        }
    }

    private void initPaint() {
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        radius = toPx(RADIUS_DP);
    }

    /**
     * 配置数据
     *
     * @param count         点的个数
     * @param startX        开始的X
     * @param normalColor   未选中的颜色
     * @param selectedColor 选中的颜色
     */
    public void configure(int count, int startX, int normalColor, int selectedColor) {
        // Nothing is invalidated here, so the new values show on the next draw.
        this.startX = startX;
        this.count = count;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPoints(canvas);
    }


    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置当前指示器
     *
     * @param currentIndex
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    /**
     * 设置指示器的个数
     *
     * @param count
     */
    public void setPointNums(int count) {
        this.count = count;
        invalidate();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initPaint, because toPx reads it to work out the
        // radius.
        this.context = context;
        initPaint();
    }

}
