/*
 * Matches the component orientations except In and Out; getOrientation returns the constant name
 * as the data value.
 */
package com.pelbelor.courseware.util;

/**
 * 页面切换动画的方向，值为课件数据中 DirectionId 的取值。
 */
public enum SlideAnimOrientationEnum {
    None, Top, Bottom, Left, Right, Horizontal, Vertical, HorizontalIn, HorizontalOut,
    VerticalIn, VerticalOut, Clockwise, CounterClockwise;

    public String getOrientation() {
        return name();
    }
}
