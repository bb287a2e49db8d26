/*
 * Draws a light gray vertical dashed line through the horizontal center of the view. The paint and
 * its dash pattern are built once at construction. Each onDraw sets the stroke width to the view's
 * width and rebuilds the path from top to bottom at half the measured width, so the dashes span
 * the full width.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 功能：竖向虚线分割线控件
 */

public class PPTFeedbackDashView extends View {
    private Paint paint;
    private Path path;

    public PPTFeedbackDashView(Context context) {
        super(context);
        initViewData(context);
    }

    public PPTFeedbackDashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewData(context);
    }

    public PPTFeedbackDashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTFeedbackDashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViewData(context);
    }

    private void initViewData(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#DFDFDF"));
        // Dashes and gaps are 8 px each with phase 0, so the first dash starts at the top: 0-8,
        // 16-24, and so on.
        PathEffect effect = new DashPathEffect(new float[]{8, 8}, 0);
        paint.setPathEffect(effect);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set on every draw so the line follows the current width after a layout change.
        paint.setStrokeWidth(getWidth());
        path.reset();//重置路径，避免重复叠加
        path.moveTo(getMeasuredWidth() / 2f, 0);
        path.lineTo(getMeasuredWidth() / 2f, getMeasuredHeight());
        canvas.drawPath(path, paint);
    }
}
