/*
 * Reserves a horizontal gap to the right of every RecyclerView item and paints the
 * transparent_divider drawable into that gap. The spacing value is used directly as pixels, both
 * for the reserved offset and for the drawn width.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public class HorizontalTransparentItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int spacing;

    public HorizontalTransparentItemDecoration(Context context, int spPacingDp) {
        divider = ContextCompat.getDrawable(context, R.drawable.transparent_divider);
        spacing = spPacingDp;
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int count = parent.getChildCount();
        // The loop stops at count-1, so no drawable is painted after the last attached child, even
        // though getItemOffsets still reserves space for it.
        for (int i = 0; i < count - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts after the child's right margin, so it sits exactly in the offset
            // reserved by getItemOffsets, and it spans the parent's height minus vertical padding.
            final int left = child.getRight() + params.rightMargin;
            //分割线的右侧
            final int right = left + spacing;
            //设置矩形（分割线的范围）
            divider.setBounds(left, top, right, bottom);
            //绘制
            divider.draw(canvas);
        }
    }

    /**
     * 获取分割线尺寸
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces any offsets set by super: only the right side gets spacing, and the other
        // three sides get 0.
        outRect.set(0, 0, spacing, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
