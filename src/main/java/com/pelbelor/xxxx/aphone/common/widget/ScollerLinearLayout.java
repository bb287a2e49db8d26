/*
 * Lets the user drag the layout's content vertically and springs it back on release.
 * onInterceptTouchEvent takes over gestures that move more vertically than horizontally, and
 * onTouchEvent scrolls by each finger movement. On release a Scroller animates the scroll offset
 * back to zero over one second, stepped forward by computeScroll.
 */
package com.pelbelor.xxxx.aphone.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScollerLinearLayout extends LinearLayout
{
    private Scroller scroller;
    private int downX = 0;
    private int downY = 0;
    private int touchSlop;
    public ScollerLinearLayout(Context context)
    {
        this(context, null);
    }

    public ScollerLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void computeScroll()
    {
        // Each frame applies the Scroller's current position and invalidates, which leads to
        // computeScroll being called again until the animation ends.
        if (scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            //通知view重绘 -- 再次进行模拟计算
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished())
                {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // downX and downY are overwritten on every event below, so dx and dy measure
                // movement since the previous event, not since the touch went down.
                int dx = x - downX;
                int dy = y - downY;
                if (Math.abs(dx) < Math.abs(dy) && Math.abs(dy) > 2)
                {
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        // Raw positions are recorded here to give onTouchEvent a baseline, since after
        // interception it gets MOVE events without a DOWN of its own.
        lastX = (int) ev.getRawX();
        lastY = (int) ev.getRawY();
        downX = x;
        downY = y;
        return super.onInterceptTouchEvent(ev);
    }

    private float rawDownX;
    private float rawDownY;
    private int lastX;
    private int lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished())
                {
                    scroller.abortAnimation();
                }
                lastX = rawX;
                lastY = rawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int offsetY = rawY - lastY;
                lastX = rawX;
                lastY = rawY;
                //移动指定的偏移量
                scrollBy(0, -offsetY);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //当手指抬起的时候
                scroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), -getScrollY(), 1000);
                invalidate();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
