/*
 * Plain mutable record of one hook's geometry and weight state, held in public fields.
 */
package com.pelbelor.courseware.powerview;

public class PhLevelRulerHookInfo {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int hookPosition;
    public float marginParentTop;
    public float width;
    public PhHookWeightMoveGroup weightMoveGroup;
    public boolean hasHookWeight;
    public float startY;
    public float startX;

    /**
     * Fills the seven geometry fields. weightMoveGroup, hasHookWeight, startX and startY keep Java
     * defaults of null, false and 0 until they are assigned.
     */
    public PhLevelRulerHookInfo(float left, float top, float right, float bottom, int hookPosition, float marginParentTop, float width) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.hookPosition = hookPosition;
        this.marginParentTop = marginParentTop;
        this.width = width;
    }
}
