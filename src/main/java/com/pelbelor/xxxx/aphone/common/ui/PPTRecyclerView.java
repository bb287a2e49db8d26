package com.pelbelor.xxxx.aphone.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.util.Callback2;

/**
 * List laid over a courseware page. A tap on it (a touch that does not move beyond the touch slop)
 * is reported to the touch listener, so the page can show or hide its controls; scrolling works as
 * in any RecyclerView.
 */
public class PPTRecyclerView extends RecyclerView {

    private Callback2 touchListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public PPTRecyclerView(Context context) {
        this(context, null);
    }

    public PPTRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Callback2 getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(Callback2 touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null && Math.abs(ev.getX() - downX) < touchSlop
                        && Math.abs(ev.getY() - downY) < touchSlop) {
                    touchListener.onFinish();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
