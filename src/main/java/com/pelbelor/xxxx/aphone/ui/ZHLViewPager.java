package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;

/** The AI result's image pager: the pager for zoomable pages (HackyViewPager) under the name its layout gives. */
public class ZHLViewPager extends HackyViewPager {

    public ZHLViewPager(Context context) {
        super(context);
    }

    public ZHLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
