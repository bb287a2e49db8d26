/*
 * A PhViewGroup container that lets children draw past its bounds and neither intercepts nor
 * consumes touch events, so input passes on to other views. Its only state is an integer travel
 * limit, which the friction dial reads as the range for dragging and animating the container's
 * translationX.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhTestFrictionMove extends PhViewGroup {

    private int maxMoveInstance;   //最大移动距离

    public PhTestFrictionMove(Context context) {
        super(context);
        init();
        
    }

    private void init() {
        setClipChildren(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public int getMaxMoveInstance() {
        return maxMoveInstance;
    }

    public void setMaxMoveInstance(int maxMoveInstance) {
        this.maxMoveInstance = maxMoveInstance;
    }

    @Override
    protected void handleOtherFunction() {
    }

    public PhTestFrictionMove(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhTestFrictionMove(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
