package com.pelbelor.xxxx.aphone.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery look for pagers that show their neighbours: the page in the middle is full size, the
 * pages beside it shrink to 85% and fade a little as they move away.
 */
public class ViewPagerScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
