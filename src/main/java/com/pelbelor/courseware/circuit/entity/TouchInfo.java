/*
 * Records one touch gesture. Its defaults mean "nothing found": index -1, distance
 * Double.MAX_VALUE and action ACTION_CANCEL.
 */
package com.pelbelor.courseware.circuit.entity;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchInfo {
    public int pointIndex = -1;
    public PointF prePoint;
    public PointF nextPoint;
    public PointF currentPoint;
    public double distance = Double.MAX_VALUE;
    public int touchAction = MotionEvent.ACTION_CANCEL;

    /**
     * Restores exactly the initial field values so one instance can be reused for the next
     * gesture.
     */
    public void reset() {
        pointIndex = -1;
        distance = Double.MAX_VALUE;
        prePoint = null;
        nextPoint = null;
        currentPoint = null;
        touchAction = MotionEvent.ACTION_CANCEL;
    }
}
