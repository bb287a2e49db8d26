package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;

/**
 * Pager of zoomable pictures (the AI result's photos): the app's HackyViewPager.
 */
public class ZHLViewPager extends HackyViewPager {

    public ZHLViewPager(Context context) {
        super(context);
    }

    public ZHLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
