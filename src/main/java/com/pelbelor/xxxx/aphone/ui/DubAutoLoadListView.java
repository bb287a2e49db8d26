/*
 * Makes a list that loads more items on its own, with pull-down refresh turned off and its footer
 * colours set from the app's resources.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;

/**
 * 自适应加载列表
 * 禁用了下拉刷新功能
 */
public class DubAutoLoadListView extends PullableListView {


    public DubAutoLoadListView(Context context) {
        super(context);
        applyColors(context);
    }

    /**
     * Changes the parent's loadView and loadText, so it runs after each super constructor has
     * created them.
     */
    private void applyColors(Context context) {
        Resources res = context.getResources();
        loadView.setBackgroundColor(res.getColor(R.color.question_gray_bg));
        loadText.setTextColor(res.getColor(R.color.black));
    }

    public DubAutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColors(context);
    }

    public DubAutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyColors(context);
    }

    /**
     * Always false, so the pull-down refresh gesture never starts.
     */
    @Override
    public boolean canPullDown() {
        return false;
    }
}
