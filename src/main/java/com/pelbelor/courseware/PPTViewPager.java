/*
 * ViewPager whose noScroll flag is fixed at true, so both touch hooks return false and swipes
 * never change pages; pages change only from code.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PPTViewPager extends ViewPager {

    private boolean noScroll = true;

    public PPTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (noScroll) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (noScroll) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

}
