/*
 * Forwards every touch event of the view to the controller and returns its answer, which tells the
 * view whether the event was consumed.
 */
package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Hands a doodle view's touches to its controller.
 */
public class DoodleTouchDetector {

    private final DoodleController controller;

    public DoodleTouchDetector(Context context, DoodleController controller) {
        this.controller = controller;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return controller.onTouchEvent(event);
    }
}
