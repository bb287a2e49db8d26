/*
 * A LinearLayout that clips its children to a rectangle whose top two corners are rounded by 20dp
 * while the bottom corners stay square. The clip path is rebuilt on every draw from the measured
 * size.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.util.PPTUtils;

public class PPTRoundTopCornerLinearLayout extends LinearLayout {
    private RectF rectF;
    private Path path;
    /**
     * The default of 20 is replaced in initView by 20dp converted to pixels.
     */
    private float radius = 20;

    public PPTRoundTopCornerLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public PPTRoundTopCornerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTRoundTopCornerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTRoundTopCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        rectF = new RectF();
        path = new Path();
        radius = PPTUtils.dipToPx(getContext(), 20f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = this.getMeasuredWidth();
        rectF.bottom = this.getMeasuredHeight();
        path.reset();
        // The radii array holds x and y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so the first four values round the top and the zeros keep the
        // bottom square.
        path.addRoundRect(rectF, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
        // Clipping before super.dispatchDraw limits only the children's drawing to the shape.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
