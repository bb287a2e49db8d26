/*
 * Mutable holder of a widget's pixel position and size, two touch coordinate pairs, and mlPerPx.
 */
package com.pelbelor.courseware.powerview;

public class PhViewLocationInfo {
    public   int widgetLeft;
    public int widgetTop;

    public double touchX;
    public double touchY;
    public double beTouchedX;
    public double beTouchedY;

    public double mlPerPx;

    public int widgetWidth;
    public int widgetHeight;
}
