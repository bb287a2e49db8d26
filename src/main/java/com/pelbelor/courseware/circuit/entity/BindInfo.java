/*
 * Pairs a point with the Bind it belongs to; both references are final and set once here.
 */
package com.pelbelor.courseware.circuit.entity;

import android.graphics.PointF;

public class BindInfo {
    public final PointF point;
    public final Bind bind;

    public BindInfo(PointF point, Bind bind) {
        this.point = point;
        this.bind = bind;
    }
}
