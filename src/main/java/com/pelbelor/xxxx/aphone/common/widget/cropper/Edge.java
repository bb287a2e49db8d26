package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.graphics.RectF;

/**
 * The four edges of the crop window, each holding its own coordinate (x for LEFT and RIGHT,
 * y for TOP and BOTTOM). A dragged edge stays inside the image and keeps the window at least
 * MIN_CROP_LENGTH_PX wide or high.
 */
enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    static final float MIN_CROP_LENGTH_PX = 40;

    private float mCoordinate;

    void initCoordinate(float coordinate) {
        mCoordinate = coordinate;
    }

    float getCoordinate() {
        return mCoordinate;
    }

    void offset(float distance) {
        mCoordinate += distance;
    }

    /**
     * Moves this edge to the touch point, clamped to the image rect and to the opposite edge
     * less the minimum length.
     */
    void updateCoordinate(float x, float y, RectF imageRect) {
        switch (this) {
            case LEFT:
                mCoordinate = Math.max(imageRect.left, Math.min(x, RIGHT.mCoordinate - MIN_CROP_LENGTH_PX));
                break;
            case TOP:
                mCoordinate = Math.max(imageRect.top, Math.min(y, BOTTOM.mCoordinate - MIN_CROP_LENGTH_PX));
                break;
            case RIGHT:
                mCoordinate = Math.min(imageRect.right, Math.max(x, LEFT.mCoordinate + MIN_CROP_LENGTH_PX));
                break;
            case BOTTOM:
                mCoordinate = Math.min(imageRect.bottom, Math.max(y, TOP.mCoordinate + MIN_CROP_LENGTH_PX));
                break;
        }
    }

    /**
     * True when this edge lies beyond the matching side of the image rect.
     */
    boolean isOutsideMargin(RectF rect) {
        switch (this) {
            case LEFT:
                return mCoordinate < rect.left;
            case TOP:
                return mCoordinate < rect.top;
            case RIGHT:
                return mCoordinate > rect.right;
            default:
                return mCoordinate > rect.bottom;
        }
    }
}
