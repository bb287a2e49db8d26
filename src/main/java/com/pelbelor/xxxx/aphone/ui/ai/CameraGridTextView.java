/*
 * Draws a rule-of-thirds grid of thin white lines over a text view's content. Every constructor
 * calls init, so the paint exists before onDraw runs.
 */
package com.pelbelor.xxxx.aphone.ui.ai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zhl.common.utils.DensityUtils;

public class CameraGridTextView extends AppCompatTextView {
    private Paint gridPaint;


    public CameraGridTextView(Context context) {
        super(context);
        init();
    }
    public void init() {
        setWillNotDraw(false);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 0.5f));
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.WHITE);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division sets the steps, so a 1000 px wide view gets vertical lines at 333 and
        // 666; the loops start at 1, so no line falls on an edge.
        int xStep = getWidth()/3;
        int yStep = getHeight()/3;
        //绘制x分割辅助线
        for(int i=1;i<3;i++)
        {
            canvas.drawLine(0, i*yStep, getWidth(), i*yStep, gridPaint);
        }
        //绘制y分割辅助线
        for(int i=1;i<3;i++)
        {
            canvas.drawLine(i*xStep, 0,i*xStep, getHeight(), gridPaint);

        }
    }

    public CameraGridTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
