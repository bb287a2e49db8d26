/*
 * Drag callbacks for a movable component: press, move and release, the last two with the distance
 * moved.
 */
package com.pelbelor.courseware.powerview;

/**
 * 拖动组件的移动回调：按下、移动中与松手时的移动距离。
 */
public interface MoveListener {
    void onActionDown();

    void onActionMove(float moveDistance);

    void onActionUp(float moveDistance);
}
