/*
 * getOrientation returns the constant's own name, so each spelling must match the DirectionId
 * value exactly.
 */
package com.pelbelor.courseware.util;

/**
 * 组件进场/退场动画的方向，值为课件数据中 DirectionId 的取值。
 */
public enum AnimOrientationEnum {
    None, Top, Bottom, Left, Right, Horizontal, Vertical, HorizontalIn, HorizontalOut,
    VerticalIn, VerticalOut, In, Out, Clockwise, CounterClockwise;

    public String getOrientation() {
        return name();
    }
}
