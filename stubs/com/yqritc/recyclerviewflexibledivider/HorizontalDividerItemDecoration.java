// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), not served: a divider
// between the rows of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a line of the given colour and height under each row but the last, inset by a margin. */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int margin;

    private HorizontalDividerItemDecoration(Builder b) {
        paint.setColor(b.color);
        size = b.size;
        margin = b.margin;
    }

    public static class Builder {
        private final Context context;
        private int color = 0x1F000000;
        private int size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the colour. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Sets the height, from a dimension resource. */
        public Builder sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        /** Sets the left and right margin, from a dimension resource. */
        public Builder marginResId(int marginResId) {
            margin = context.getResources().getDimensionPixelSize(marginResId);
            return this;
        }

        /** Builds the divider. */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int n = parent.getChildCount();
        for (int i = 0; i < n - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin,
                    top + size, paint);
        }
    }
}
