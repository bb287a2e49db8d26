/*
 * Hit-tests a touch against the crop window and records where the finger sits relative to the
 * grabbed part. findSelector picks a corner, an edge, the interior or nothing. calculateOffset
 * then stores the gap between the touch and that part so later move points can be shifted by it.
 * All methods are static and work on plain coordinates.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.graphics.PointF;

public class CropWindowHelper {

    private static float distance(float x, float y, float x2, float y2) {
        float xPart = (x - x2) * (x - x2);
        float yPart = (y - y2) * (y - y2);
        return (float) Math.sqrt(xPart + yPart);
    }

    /**
     * Fills mTouchOffset with the grabbed coordinate minus the touch, per axis; an axis the target
     * does not move gets 0. For example, TOP with top 100 and touch y 104 gives y -4, so a later
     * move to 154 places the top edge at 150. SCROLL falls to the zero default.
     */
    public static void calculateOffset(CropWindowEdgeSelector mSelectedEdge, float touchX, float touchY, float left, float top, float right, float bottom, PointF mTouchOffset) {
        switch (mSelectedEdge) {
            case TOP_LEFT:
                mTouchOffset.x = left - touchX;
                mTouchOffset.y = top - touchY;
                break;
            case TOP_RIGHT:
                mTouchOffset.x = right - touchX;
                mTouchOffset.y = top - touchY;
                break;
            case BOTTOM_LEFT:
                mTouchOffset.x = left - touchX;
                mTouchOffset.y = bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                mTouchOffset.x = right - touchX;
                mTouchOffset.y = bottom - touchY;
                break;
            case LEFT:
                mTouchOffset.x = left - touchX;
                mTouchOffset.y = 0f;
                break;
            case TOP:
                mTouchOffset.x = 0f;
                mTouchOffset.y = top - touchY;
                break;
            case RIGHT:
                mTouchOffset.x = right - touchX;
                mTouchOffset.y = 0f;
                break;
            case BOTTOM:
                mTouchOffset.x = 0f;
                mTouchOffset.y = bottom - touchY;
                break;
            // A whole-window drag is measured from the center, matching CenterEdgeUpdater, which
            // puts the center on the given point.
            case CENTER:
                float centerX = (right + left) / 2;
                float centerY = (bottom + top) / 2;
                mTouchOffset.x = centerX - touchX;
                mTouchOffset.y = centerY - touchY;
                break;
            default:
                mTouchOffset.x = 0f;
                mTouchOffset.y = 0f;
                break;
        }
    }

    public static CropWindowEdgeSelector findSelector(float touchX, float touchY, float left, float top, float right, float bottom, float touchTolerance) {

        // Priority: nearest corner within touchTolerance, then the top, bottom, left and right
        // edges, then anywhere inside the window as CENTER, otherwise null.
        float distanceToTopLeft = distance(touchX, touchY, left, top);
        float distanceToTopRight = distance(touchX, touchY, right, top);
        float distanceToBottomLeft = distance(touchX, touchY, left, bottom);
        float distanceToBottomRight = distance(touchX, touchY, right, bottom);

        float smallestDistance;
        CropWindowEdgeSelector selectedEdge = null;

        // The top-left distance seeds the minimum; because the comparisons below use strict <, an
        // earlier corner wins a tie.
        if (distanceToTopLeft < Float.POSITIVE_INFINITY) {
            smallestDistance = distanceToTopLeft;
            selectedEdge = CropWindowEdgeSelector.TOP_LEFT;
        } else {
            smallestDistance = Float.POSITIVE_INFINITY;
        }

        if (distanceToTopRight < smallestDistance) {
            smallestDistance = distanceToTopRight;
            selectedEdge = CropWindowEdgeSelector.TOP_RIGHT;
        }

        if (distanceToBottomLeft < smallestDistance) {
            smallestDistance = distanceToBottomLeft;
            selectedEdge = CropWindowEdgeSelector.BOTTOM_LEFT;
        }

        if (distanceToBottomRight < smallestDistance) {
            smallestDistance = distanceToBottomRight;
            selectedEdge = CropWindowEdgeSelector.BOTTOM_RIGHT;
        }

        // For example, window 0,0,300,100 with tolerance 18 and touch (295,5): top-right is about
        // 7.1 away and is returned. At (150,3) every corner is over 150 away, so the edge tests
        // decide.
        if (smallestDistance <= touchTolerance) {
            return selectedEdge;
        }

        // Top and bottom are tested before the sides. So a touch at (15,15) with tolerance 18 is
        // about 21.2 from the corner, misses corner tolerance and returns TOP.
        if (isNearHorizontalEdge(touchX, touchY, left, right, top, touchTolerance)) {
            return CropWindowEdgeSelector.TOP;
        }
        if (isNearHorizontalEdge(touchX, touchY, left, right, bottom, touchTolerance)) {
            return CropWindowEdgeSelector.BOTTOM;
        }

        if (isNearVerticalEdge(touchX, touchY, left, top, bottom, touchTolerance)) {
            return CropWindowEdgeSelector.LEFT;
        }

        if (isNearVerticalEdge(touchX, touchY, right, top, bottom, touchTolerance)) {
            return CropWindowEdgeSelector.RIGHT;
        }

        if (isInsideCropWindow(touchX, touchY, left, top, right, bottom)) {
            return CropWindowEdgeSelector.CENTER;
        }

        return null;
    }

    private static boolean isNearHorizontalEdge(float touchX, float touchY, float left, float right, float edgeY, float touchTolerance) {
        // x must lie strictly between left and right, so a touch at exactly a corner's x is left
        // to the other tests.
        return touchX > left && touchX < right && Math.abs(touchY - edgeY) <= touchTolerance;
    }

    private static boolean isNearVerticalEdge(float touchX, float touchY, float cropWindowEdgeX, float top, float bottom, float touchTolerance) {
        return Math.abs(touchX - cropWindowEdgeX) <= touchTolerance && touchY > top && touchY < bottom;
    }

    private static boolean isInsideCropWindow(float touchX, float touchY, float cropWindowLeft, float cropWindowTop, float cropWindowRight, float cropWindowBottom) {
        // Bounds are inclusive here, unlike in the edge tests.
        return touchX >= cropWindowLeft && touchX <= cropWindowRight && touchY >= cropWindowTop && touchY <= cropWindowBottom;
    }

    public static CropWindowEdgeSelector getScrollSelector() {
        return CropWindowEdgeSelector.SCROLL;
    }
}
