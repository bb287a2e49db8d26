package com.pelbelor.xxxx.aphone.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager look: the ad in the middle is full height, the ads beside it are drawn 90% as tall,
 * growing back as they slide to the middle.
 */
public class ViewPagerAdTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * offset);
    }
}
