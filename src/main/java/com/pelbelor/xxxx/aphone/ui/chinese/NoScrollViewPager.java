/*
 * A ViewPager whose swipe handling is turned off by a lock flag. While the flag is set, both touch
 * methods return false without calling the superclass, so the pager never starts a drag. Page
 * changes must then come from code.
 */
package com.pelbelor.xxxx.aphone.ui.chinese;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * 默认禁止滚动的viewpager
 * 1、继承字viewpager
 * 2、重写父类的 onInterceptTouchEvent、onTouchEvent 方法，返回false
 * </p>
 */

public class NoScrollViewPager extends ViewPager {
    /**
     * Never reassigned in this class, so swiping stays disabled for every instance.
     */
    private boolean scrollLocked = true;

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            // Returning false lets the children keep the touch stream.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
