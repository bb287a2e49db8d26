/*
 * Moves up to two edges chosen at construction, the horizontal one first and then the vertical
 * one. Each goes through Edge.updateCoordinate with the same point and image bounds, and a null
 * edge is skipped.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.graphics.RectF;

class EdgeUpdater {
    private Edge mHorizontalEdge;
    private Edge mVerticalEdge;

    EdgeUpdater(Edge horizontalEdge, Edge verticalEdge) {
        mHorizontalEdge = horizontalEdge;
        mVerticalEdge = verticalEdge;
    }

    void updateCropWindow(float x, float y, RectF imageRect) {
        if (mHorizontalEdge != null) {
            mHorizontalEdge.updateCoordinate(x, y, imageRect);
        }
        if (mVerticalEdge != null) {
            mVerticalEdge.updateCoordinate(x, y, imageRect);
        }
    }
}
