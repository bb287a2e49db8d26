package com.velvalix.frame.diandu.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Centres the first and the last evaluation card on a screen of the given width: they get the
 * free half of the screen on their outer side.
 */
public class CardSpacesDecoration extends RecyclerView.ItemDecoration {
    private final int screenWidth;

    public CardSpacesDecoration(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int itemWidth = view.getLayoutParams() != null && view.getLayoutParams().width > 0
                ? view.getLayoutParams().width : view.getMeasuredWidth();
        if (itemWidth <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemWidth = view.getMeasuredWidth();
        }
        int side = Math.max(0, (screenWidth - itemWidth) / 2);
        outRect.left = position == 0 ? side : 0;
        outRect.right = position == count - 1 ? side : 0;
    }
}
