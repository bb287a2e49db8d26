/*
 * Container for weights that shows all its shapes and never intercepts touches, so each weight
 * inside receives its own drag events.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhWeightBox extends PhViewGroup {
    public PhWeightBox(Context context) {
        super(context);
    }

    public PhWeightBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhWeightBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    @Override
    protected void handleOtherFunction() {
        showAllShapes();
    }
}
