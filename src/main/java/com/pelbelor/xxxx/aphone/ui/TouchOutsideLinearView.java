package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a pager narrower than itself (neighbouring pages show beside it). Touches on this layout
 * outside the pager are handed to the pager, so the side pages can be swiped and tapped too.
 */
public class TouchOutsideLinearView extends LinearLayout {

    private View view;

    public TouchOutsideLinearView(Context context) {
        super(context);
    }

    public TouchOutsideLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (view == null) {
            return super.onTouchEvent(event);
        }
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        view.getLocationInWindow(its);
        MotionEvent moved = MotionEvent.obtain(event);
        moved.offsetLocation(mine[0] - its[0], mine[1] - its[1]);
        boolean handled = view.dispatchTouchEvent(moved);
        moved.recycle();
        return handled;
    }
}
