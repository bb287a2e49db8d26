/*
 * Clips everything its children draw to a rounded rectangle the size of the layout. The path and
 * rectangle are allocated once in initView and rebuilt on each dispatchDraw from the current
 * measured size.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.util.PPTUtils;

public class RoundCornerRelativeLayout extends RelativeLayout {
    private Path clipPath;
    private RectF clipRect;
    private float cornerRadius = 20f;

    public RoundCornerRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    public RoundCornerRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoundCornerRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        clipRect = new RectF();
        clipPath = new Path();
        // Every constructor ends here, so the 20f field value is always replaced by
        // PPTUtils.dipToPx of 10.
        cornerRadius = PPTUtils.dipToPx(getContext(), 10.0f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipRect.left = 0;
        clipRect.top = 0;
        // Measured size is used with a zero origin because the canvas in dispatchDraw is already
        // in this view's own coordinates.
        clipRect.right = getMeasuredWidth();
        clipRect.bottom = getMeasuredHeight();

        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // Clipping before super.dispatchDraw limits the children only; the layout's background is
        // drawn earlier in draw() and is not clipped.
        canvas.clipPath(clipPath);


        super.dispatchDraw(canvas);
    }
}
