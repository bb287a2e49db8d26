/*
 * Maps each grab target of the crop window to the updater that moves it. Corners move one
 * horizontal and one vertical edge, sides move one edge, and CENTER and SCROLL shift the whole
 * window through separate CenterEdgeUpdater instances.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.graphics.RectF;

public enum CropWindowEdgeSelector {
    TOP_LEFT(new EdgeUpdater(Edge.TOP, Edge.LEFT)),
    TOP_RIGHT(new EdgeUpdater(Edge.TOP, Edge.RIGHT)),
    BOTTOM_LEFT(new EdgeUpdater(Edge.BOTTOM, Edge.LEFT)),
    BOTTOM_RIGHT(new EdgeUpdater(Edge.BOTTOM, Edge.RIGHT)),
    LEFT(new EdgeUpdater(null, Edge.LEFT)),
    TOP(new EdgeUpdater(Edge.TOP, null)),
    RIGHT(new EdgeUpdater(null, Edge.RIGHT)),
    BOTTOM(new EdgeUpdater(Edge.BOTTOM, null)),
    CENTER(new CenterEdgeUpdater()),
    SCROLL(new CenterEdgeUpdater());

    private EdgeUpdater mHelper;

    private CropWindowEdgeSelector(EdgeUpdater helper) {
        mHelper = helper;
    }

    public void updateCropWindow(float x, float y, RectF rect) {
        mHelper.updateCropWindow(x, y, rect);
    }

}
