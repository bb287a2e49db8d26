/*
 * Plain record of a collision or rotation condition nested in a logic block, with the drag, target
 * and rotation fields kept as strings.
 */
package com.pelbelor.courseware.entity;

/**
 * 逻辑条件块（与/或/非）中嵌套的碰撞、旋转条件。
 */
public class LogicConditionBlockCollisionEntity {
    public String dragId;
    public String targetId;
    public String targetName;
    public String rotateTargetId;
    public String rotateValue;
    public String rotateFloatRotateValue;
}
