/*
 * A PhViewGroup whose setup step only calls the inherited showAllShapes, and which never
 * intercepts touch events, so its child views receive them.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 毛巾
 */
public class PhTowel extends PhViewGroup {

    public PhTowel(Context context) {
        super(context);
    }

    @Override
    protected void handleOtherFunction() {
        showAllShapes();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    public PhTowel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhTowel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
