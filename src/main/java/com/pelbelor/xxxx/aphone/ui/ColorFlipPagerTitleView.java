/*
 * Tab title for a swiping pager indicator whose colour changes only once a swipe passes its
 * halfway point, and whose selected state is bold. During a swipe the library calls onLeave on the
 * old tab and onEnter on the new one with the swipe fraction. The colours come from the normal and
 * selected colours held by the parent title view.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that switches between its normal and selected colours halfway through a page swipe,
 * and is bold while selected.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Example: at leavePercent 0.3 the leaving tab keeps the selected colour; at 0.5 or more
        // it turns normal.
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Same threshold the other way round: below 0.5 the entering tab keeps the normal colour.
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }
}
