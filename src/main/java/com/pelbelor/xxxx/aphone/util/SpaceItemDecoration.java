/*
 * Adds a bottom gap under every RecyclerView item and splits the horizontal gap between grid
 * columns so that the facing insets of neighbouring items add up to one spacing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    /**
     * @param spacing 布局之间的间隔
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        // With one column every position takes the first branch, whose right inset is spacing*0/1
        // = 0, so only the bottom gap applies.
        this.spanCount = 1;
    }

    /**
     * @param spacing   布局之间的间隔
     * @param spanCount 均分的列数
     */
    public SpaceItemDecoration(int spacing, int spanCount) {
        this.spanCount = spanCount;
        // Rounds up to the next multiple of spanCount above spacing, so 10 with 3 columns gives 12
        // and 9 also gives 12; this keeps the divisions in getItemOffsets whole.
        this.spacing = spacing + (spanCount - spacing % spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing; // item底部留出间隔
        // 获取view的布局位置。
        int adapterPosition = parent.getChildLayoutPosition(view);
        // 这里作的是平均分配，使得间隔values都一样

        // 左半部分的，按宽度*（SPAN_COUNT - 1）/SPAN_COUNT。
        if (adapterPosition % spanCount == 0) {
            // 余数为0就是最左边的
            outRect.right = spacing * (spanCount - 1) / spanCount;
        } else if (adapterPosition % spanCount == spanCount - 1) {
            // 最右边的，按宽度*（SPAN_COUNT - 1）/SPAN_COUNT。
            outRect.left = spacing * (spanCount - 1) / spanCount;
        } else {
            // 中间的，按所在列分配左右间隔
            int column = adapterPosition % spanCount;
            // Example with 3 columns and spacing 12: column 0 gets right 8, column 1 gets left 4
            // and right 4, and column 2 gets left 8, so each gap between neighbours totals 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
    }
}
