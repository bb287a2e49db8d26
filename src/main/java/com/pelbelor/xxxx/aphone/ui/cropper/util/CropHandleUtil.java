/*
 * Hit-tests a touch against a crop rectangle and records where the finger sits relative to the
 * chosen handle. findTouchedHandle tries corners first, then the four edges, then the interior.
 * computeHandleOffset takes that handle with the same touch and rectangle and writes the gap
 * between the handle's reference point and the finger into a PointF the caller owns. Neither
 * method keeps state between calls.
 */
package com.pelbelor.xxxx.aphone.ui.cropper.util;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.pelbelor.xxxx.aphone.ui.cropper.cropwindow.handle.Handle;

/**
 * Helpers for finding the touched handle of the crop window and the touch offset inside it.
 */
public class CropHandleUtil {

    /**
     * Gets the offset point Where the touch occurred inside the handle.
     */
    public static void computeHandleOffset(@NonNull Handle handle, float x, float y, float left, float top, float right, float bottom, @NonNull PointF handleOffset) {

        // Each offset is the handle's coordinate minus the touch, so touch plus offset lands back
        // on the handle: with left 100, top 50 and a TOP_LEFT touch at (110, 58), the offset is
        // (-10, -8).
        float fTouchOffsetX;
        float fTouchOffsetY;

        switch (handle) {
            case TOP_LEFT:
                fTouchOffsetX = left - x;
                fTouchOffsetY = top - y;
                break;
            case TOP_RIGHT:
                fTouchOffsetX = right - x;
                fTouchOffsetY = top - y;
                break;
            case BOTTOM_LEFT:
                fTouchOffsetX = left - x;
                fTouchOffsetY = bottom - y;
                break;
            case BOTTOM_RIGHT:
                fTouchOffsetX = right - x;
                fTouchOffsetY = bottom - y;
                break;
            // Side handles move along one axis only, so the other component stays 0.
            case LEFT:
                fTouchOffsetX = left - x;
                fTouchOffsetY = 0;
                break;
            case TOP:
                fTouchOffsetX = 0;
                fTouchOffsetY = top - y;
                break;
            case RIGHT:
                fTouchOffsetX = right - x;
                fTouchOffsetY = 0;
                break;
            case BOTTOM:
                fTouchOffsetX = 0;
                fTouchOffsetY = bottom - y;
                break;
            // CENTER measures from the rectangle's midpoint rather than from a corner.
            case CENTER:
                float centerX = (right + left) / 2;
                float centerY = (top + bottom) / 2;
                fTouchOffsetX = centerX - x;
                fTouchOffsetY = centerY - y;
                break;
            // Any other handle value yields a zero offset.
            default:
                fTouchOffsetX = 0;
                fTouchOffsetY = 0;
        }

        // Set the offset
        handleOffset.x = fTouchOffsetX;
        handleOffset.y = fTouchOffsetY;

    }

    /**
     * Returns the Handle that was pressed upon touch, or NULL if no Handle was touched.
     */
    public static Handle findTouchedHandle(float x, float y, float left, float top, float right, float bottom, float targetRadius) {

        Handle touchedHandle;
        // Infinity seeds the running minimum, so any finite first corner distance replaces it.
        float minimumDistance = Float.POSITIVE_INFINITY;

        // The edge band has the same width as the corner radius on both axes.
        final float touchOffsetY = targetRadius;
        final float touchOffsetX = targetRadius;

        // Find the nearest corner handle.
        float handleXDistance = minimumDistance;
        Handle horizontalHandle = null;

        // Corners are compared top-left, top-right, bottom-left, bottom-right with a strict
        // less-than, so on a tie the earlier corner is kept.
        float distanceToTopLeft = CropDistance.distance(x, y, left, top);
        if (distanceToTopLeft < handleXDistance) {
            horizontalHandle = Handle.TOP_LEFT;
            handleXDistance = distanceToTopLeft;
        }

        float distanceToTopRight = CropDistance.distance(x, y, right, top);
        if (distanceToTopRight < handleXDistance) {
            horizontalHandle = Handle.TOP_RIGHT;
            handleXDistance = distanceToTopRight;
        }

        float distanceToBottomLeft = CropDistance.distance(x, y, left, bottom);
        if (distanceToBottomLeft < handleXDistance) {
            horizontalHandle = Handle.BOTTOM_LEFT;
            handleXDistance = distanceToBottomLeft;
        }

        float distanceToBottomRight = CropDistance.distance(x, y, right, bottom);
        if (distanceToBottomRight < handleXDistance) {
            horizontalHandle = Handle.BOTTOM_RIGHT;
            handleXDistance = distanceToBottomRight;
        }

        // A corner wins only when its distance is within targetRadius. Otherwise edges are tried
        // top, bottom, left, right, and the first match wins: with top 0, bottom 30, radius 20 and
        // y 15, both horizontal edges match and TOP is returned.
        if (handleXDistance <= targetRadius) {
            touchedHandle = horizontalHandle;
        } else if (isNearHorizontalEdge(x, y, left, right, top, touchOffsetY)) {
            touchedHandle = Handle.TOP;
        } else if (isNearHorizontalEdge(x, y, left, right, bottom, touchOffsetY)) {
            touchedHandle = Handle.BOTTOM;
        } else if (isNearVerticalEdge(x, y, left, top, bottom, touchOffsetX)) {
            touchedHandle = Handle.LEFT;
        } else if (isNearVerticalEdge(x, y, right, top, bottom, touchOffsetX)) {
            touchedHandle = Handle.RIGHT;
        } else if (isInsideRect(x, y, left, top, right, bottom)) {
            touchedHandle = Handle.CENTER;
        } else {
            touchedHandle = null;
        }

        return touchedHandle;
    }

    /**
     * The bottom edge's y is also passed as top. x must lie strictly between left and right, so a
     * touch level with or beyond a corner fails: with left 0, right 200, edge 0 and band 20, (100,
     * 10) matches but (0, 10) does not.
     */
    private static boolean isNearHorizontalEdge(final float x, final float y, final float left, final float right, final float top, final float touchOffsetY) {
        return x > left && x < right && Math.abs(y - top) <= touchOffsetY;
    }

    /**
     * Mirrors the horizontal test: the edge's x arrives as left, and y must lie strictly between
     * top and bottom.
     */
    private static boolean isNearVerticalEdge(final float x, final float y, final float left, final float top, final float bottom, final float touchOffsetX) {
        return Math.abs(x - left) <= touchOffsetX && y > top && y < bottom;
    }

    private static boolean isInsideRect(final float x, final float y, final float left, final float top, final float right, final float bottom) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
