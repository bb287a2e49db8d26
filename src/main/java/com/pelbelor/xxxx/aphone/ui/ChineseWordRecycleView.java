package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of the characters of a word, placed in the header of the detail list: it takes the height
 * of all its rows and leaves scrolling to the list around it.
 */
public class ChineseWordRecycleView extends RecyclerView {

    public ChineseWordRecycleView(Context context) {
        super(context);
    }

    public ChineseWordRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseWordRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setNestedScrollingEnabled(false);
    }
}
