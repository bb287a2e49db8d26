/*
 * Rotation trigger condition for a target shape, with a flag that marks it as triggered.
 */
package com.pelbelor.courseware.entity;

/**
 * 旋转组件的方向触发条件。
 */
public class ShapeRotateEntity {
    public String targetId;
    public String value;
    public String floatRotateValue;
    public boolean isTrigger;
}
