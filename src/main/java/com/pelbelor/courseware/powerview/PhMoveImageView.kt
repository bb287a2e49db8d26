/*
 * Lets an image drag its parent container around the screen. Touch events go to MotionEventUtil,
 * and each single-finger move that is not marked as scaling shifts the parent's translation by the
 * reported distance. setCoursewareSlideView must be called so the helper is set up with initScale.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.util.MotionEventUtil

/**
 * 可移动的图
 */
class PhMoveImageView(context: Context?) : PPTImageView(context) {

    private var slideView: CoursewareSlideView? = null

    /**
     * 是否响应触摸
     */
    var toucheEnable = true

    private val motionEventUtil = MotionEventUtil()

    /**
     * Always intercepting means touches go to this view's onTouchEvent rather than to any
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    fun setCoursewareSlideView(slideView: CoursewareSlideView) {
        this.slideView = slideView
        motionEventUtil.initScale(this, slideView)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when disabled leaves the event unconsumed.
        if (!toucheEnable) return false
        motionEventUtil.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && !motionEventUtil.handleScale) {
            (parent as ViewGroup).apply {
                translationX += motionEventUtil.moveDistanceX
                translationY += motionEventUtil.moveDistanceY
            }
        }
        // The view consumes every event while enabled so that it keeps receiving the move
        // sequence.
        return true
    }

}
