/*
 * Groups the three views of one drag collision: the dragged view, the view it hit, and a view
 * related to that one.
 */
package com.pelbelor.courseware.chemistry;

import android.view.View;

public class ChemistryCollisionEntity {
    /**
     * 拖拽的视图
     */
    public View dragView;


    /**
     * 相碰撞的视图
     */
    public View collisionView;


    /**
     * 和碰撞视图，相关联的视图
     */
    public View relatedView;

}
