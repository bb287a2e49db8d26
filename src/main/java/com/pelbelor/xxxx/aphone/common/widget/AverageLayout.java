/*
 * Lays out its children in rows of three with even gaps. onMeasure takes the first child's
 * measured size to work out the view height and the horizontal gap. onLayout then places the
 * children left to right and starts a new row when the next child would pass the right edge. Rows
 * are separated by a fixed 18dp vertical gap set in the constructor.
 */
package com.pelbelor.xxxx.aphone.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AverageLayout extends ViewGroup {

    /**
     * 横向间隔
     */
    private int horizontalSpacing;

    /**
     * 纵向间隔
     */
    private int verticalSpacing;

    /**
     * 将dp转换成像素
     *
     * @param context
     * @param dpValue dp
     * @return px
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 18dp at density 2.625 gives
        // 47.25 + 0.5 = 47.75, cast to 47.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initVerticalSpacing() {
        verticalSpacing = dp2px(getContext(), 18);
    }

    public AverageLayout(Context c) {
        this(c, null);
    }

    public AverageLayout(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public AverageLayout(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        initVerticalSpacing();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int left = 0;// 子控件在X轴上的位置
        int top = 0;// 子空间在Y轴的位置
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            int measuredWidth = childView.getMeasuredWidth();// 得到测量子控件的宽
            int measuredHeight = childView.getMeasuredHeight();// 得到测量子控件的高度

            // With a 1080px width, 300px children and a 90px gap, children start at 0, 390 and
            // 780; the fourth would start at 1170, so it wraps. The new row drops by the current
            // child's height plus verticalSpacing.
            if (left + measuredWidth > getWidth()) {
                top += measuredHeight + verticalSpacing;
                left = 0;
            }

            childView.layout(left, top, left + measuredWidth, top + measuredHeight);
            left += measuredWidth + horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = widthSize;
        int height = 0;
        int childCount = this.getChildCount();
        if (childCount > 0) {
            // Row count is the child count divided by three and rounded up, or 1 for three
            // children or fewer: 7 children give 7 / 3 + 1 = 3 rows.
            int rationLineNum = childCount > 3 ? childCount % 3 == 0 ? childCount / 3 : childCount / 3 + 1 : 1;
            int childHeight = getChildAt(0).getMeasuredHeight();
            int childWidth = getChildAt(0).getMeasuredWidth();
            height = (rationLineNum - 1) * verticalSpacing + childHeight * rationLineNum;
            // The width left over by three first-child widths is split into two gaps, e.g. (1080 -
            // 3 * 300) / 2 = 90. onLayout reads this field, so it relies on a measure pass having
            // run first.
            horizontalSpacing = (width - childWidth * 3) / 2;
        }

        setMeasuredDimension(width, height);
    }
}
