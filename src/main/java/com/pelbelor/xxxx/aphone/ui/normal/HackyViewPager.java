package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager for zoomable pages: it swallows the pointer-index errors that multi-touch gestures
 * inside a page can raise in the pager's touch handling. Swiping can be switched off
 * (setPagingEnabled), and page changes by code can be made to jump instead of slide
 * (setPagingScroll).
 */
public class HackyViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean pagingScroll = true;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setPagingScroll(boolean scroll) {
        this.pagingScroll = scroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, pagingScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
