package com.pelbelor.xxxx.aphone.common.widget.doodle;

import canvas.Pen;

/**
 * The pens of the doodle view. BRUSH paints with the colour; ERASER paints the original picture
 * back; BITMAP, COPY and MOSAIC take no colour of their own and paint like the brush here.
 */
public enum DoodlePen implements Pen {
    BRUSH,
    ERASER,
    BITMAP,
    COPY,
    MOSAIC
}
