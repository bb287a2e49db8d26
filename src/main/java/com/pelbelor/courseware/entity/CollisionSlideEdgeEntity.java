/*
 * Plain record of one dragged component's collision state against the four slide edges, kept as
 * public flags with no logic of its own.
 */
package com.pelbelor.courseware.entity;

/**
 * 拖动组件与幻灯片四边的碰撞记录：isEdgeCollision* 为组件边缘当前是否越过该边，
 * isCenterCollision* 为组件中心当前是否越过该边，isEver* 为是否曾经碰撞过。
 */
public class CollisionSlideEdgeEntity {
    /**
     * Identifies the dragged component that all the edge and centre flags below describe.
     */
    public String dragId;
    public String dragName;

    public boolean isEdgeCollisionTop;
    public boolean isEdgeCollisionBottom;
    public boolean isEdgeCollisionLeft;
    public boolean isEdgeCollisionRight;
    public boolean isEverEdgeCollisionTop;
    public boolean isEverEdgeCollisionBottom;
    public boolean isEverEdgeCollisionLeft;
    public boolean isEverEdgeCollisionRight;

    public boolean isCenterCollisionTop;
    public boolean isCenterCollisionBottom;
    public boolean isCenterCollisionLeft;
    public boolean isCenterCollisionRight;
    public boolean isEverCenterCollisionTop;
    public boolean isEverCenterCollisionBottom;
    public boolean isEverCenterCollisionLeft;
    public boolean isEverCenterCollisionRight;
}
