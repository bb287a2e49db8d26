/*
 * Moves the whole crop window so its center lands on the given point while keeping its size, then
 * pulls it back inside the image bounds one axis at a time. Edge positions are read and written
 * through the static Edge values, so the move is seen by every reader of them.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.graphics.RectF;

class CenterEdgeUpdater extends EdgeUpdater {

    /**
     * Passes no single edges, so the base update would move nothing; the override below moves all
     * four.
     */
    CenterEdgeUpdater() {
        super(null, null);
    }

    @Override
    void updateCropWindow(float x, float y, RectF imageRect) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        //计算出中心点位置，然后减去
        float offsetX = x - (left + right) / 2;
        float offsetY = y - (top + bottom) / 2;

        //平移四条边
        Edge.LEFT.offset(offsetX);
        Edge.TOP.offset(offsetY);
        Edge.RIGHT.offset(offsetX);
        Edge.BOTTOM.offset(offsetY);

        //更新偏移位置
        if (Edge.LEFT.isOutsideMargin(imageRect)) {
            float preLeft = Edge.LEFT.getCoordinate();
            Edge.LEFT.initCoordinate(imageRect.left);
            float leftOffset = Edge.LEFT.getCoordinate() - preLeft;
            Edge.RIGHT.offset(leftOffset);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect)) {
            float preRight = Edge.RIGHT.getCoordinate();
            Edge.RIGHT.initCoordinate(imageRect.right);
            float rightOffset = Edge.RIGHT.getCoordinate() - preRight;
            Edge.LEFT.offset(rightOffset);
        }
        if (Edge.TOP.isOutsideMargin(imageRect)) {
            float preTop = Edge.TOP.getCoordinate();
            Edge.TOP.initCoordinate(imageRect.top);
            float topOffset = Edge.TOP.getCoordinate() - preTop;
            Edge.BOTTOM.offset(topOffset);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect)) {
            float preBottom = Edge.BOTTOM.getCoordinate();
            Edge.BOTTOM.initCoordinate(imageRect.bottom);
            float bottomOffset = Edge.BOTTOM.getCoordinate() - preBottom;
            Edge.TOP.offset(bottomOffset);
        }
    }
}
