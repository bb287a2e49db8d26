/*
 * Keeps an enclosing ViewPager from taking over this list's touch gestures, so swipes reach the
 * RecyclerView.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class CustomRecyclerView extends RecyclerView {

    int startPointerId = 0;
    int endPointerId = 0;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        /**
         * 滑动事件
         */
        ViewParent parent = this;
        // 递归到外层的ViewPager，让ViewPager负责滑动事件的分发
        while (!((parent = parent.getParent()) instanceof ViewPager)) ;
        // The loop stops only at a ViewPager ancestor, so the view must sit inside one; the
        // request is repeated on every event because the pager clears it when a new gesture
        // begins.
        parent.requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }


}
