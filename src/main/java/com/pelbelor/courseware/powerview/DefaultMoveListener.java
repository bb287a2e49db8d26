/*
 * Implements the three MoveListener callbacks with empty bodies, so a subclass overrides only the
 * ones it uses.
 */
package com.pelbelor.courseware.powerview;

/**
 * MoveListener 的空实现，使用者只覆写需要的回调。
 */
public class DefaultMoveListener implements MoveListener {
    @Override
    public void onActionDown() {
    }

    @Override
    public void onActionMove(float moveDistance) {
    }

    @Override
    public void onActionUp(float moveDistance) {
    }
}
