/*
 * A LinearLayout that clips its children to a rectangle with all four corners rounded by 10dp. The
 * clip shape is rebuilt on every draw from the measured size, so it follows the current layout.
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

public class PPTRoundCornerLinearLayout extends LinearLayout {
    private RectF rectF;
    private Path path;
    /**
     * The default of 20 is replaced in initView by 10dp converted to pixels.
     */
    private float radius = 20;

    public PPTRoundCornerLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public PPTRoundCornerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTRoundCornerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTRoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        rectF = new RectF();
        path = new Path();
        radius = PPTUtils.dipToPx(getContext(), 10f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rectangle covers the full measured size, starting at the view's own origin.
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = this.getMeasuredWidth();
        rectF.bottom = this.getMeasuredHeight();
        // Reset first so shapes from earlier draws do not build up in the reused path.
        path.reset();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
        // The clip is applied before super.dispatchDraw, so it affects only child drawing and not
        // the layout's own background.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
