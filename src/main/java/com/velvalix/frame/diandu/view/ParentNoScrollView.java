/*
 * A RelativeLayout that, after setCanScroll(false), takes a touch gesture from its children once
 * the finger has moved more than 8 pixels in combined horizontal and vertical distance. With the
 * default true, it intercepts exactly as RelativeLayout does.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 阻止Viewpage 内部RelativeLayout滑动的控件
 */
public class ParentNoScrollView extends RelativeLayout {
    private int downX;//用于记录按下时的坐标，xy
    private int downY;

    // 用于比较移动的坐标，xy
    private int moveX;
    private int moveY;
    /**
     * Defaults to true, so nothing is intercepted until setCanScroll(false) is called.
     */
    private boolean canScroll = true;//canScroll 用来标记是都自己处理，false，自己处理，true,自己不处理

    public ParentNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    boolean intercepted = false;//用一个变量代替 super.onInterceptTouchEvent


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //是否可以滑动
        if (!canScroll) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = (int) ev.getY();
                    downX = (int) ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = (int) ev.getY();
                    moveX = (int) ev.getX();
                    // 水平和竖直方向移动距离之和超过8就拦截
                    if (Math.abs(moveX - downX) + Math.abs(moveY - downY) > 8) {
                        intercepted = true;//取消其父窗口的所有点击事件，把事件交给本层操作
                    }
                    break;
            }
            // The flag is returned and cleared at once, so the next event is judged fresh and only
            // one event is reported per crossing.
            boolean tem = intercepted;
            //下面这一步很重要，需要重置
            intercepted = false;
            //移动距离超过阈值时返回true，拦截事件
            return tem;
        } else {
            //如果可以移动，则调用父类的方法
            return super.onInterceptTouchEvent(ev);
        }

    }

    public void setCanScroll(boolean canScroll) {
        Log.i("NoScrollView", "setCanScroll" + canScroll);
        this.canScroll = canScroll;
    }
}
