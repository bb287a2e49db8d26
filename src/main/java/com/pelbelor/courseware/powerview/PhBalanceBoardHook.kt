/*
 * Forwards single-finger vertical drags on an image to a listener, with a shared gesture helper
 * tracking scaling. Every event goes to the helper first. A move is reported only when one pointer
 * is down and the helper is not scaling. A lift always reports zero. setCoursewareSlideView binds
 * the helper to the slide view.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.util.MotionEventUtil

class PhBalanceBoardHook(context: Context?) : PPTImageView(context) {

    private var slideView:CoursewareSlideView? = null

    private val motionEventUtil = MotionEventUtil()

    var moveListener: MoveListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper handles the event first, so the handleScale and moveDistanceY read below
        // already include this event.
        motionEventUtil.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if(event.pointerCount == 1 && !motionEventUtil.handleScale) {
                    moveListener?.onActionMove(motionEventUtil.moveDistanceY)
                }
            }
            MotionEvent.ACTION_UP -> {
                moveListener?.onActionUp(0f)
            }
            else->{}
        }
        // Returning true for every action, including DOWN, keeps the rest of the gesture's MOVE
        // and UP events coming to this view.
        return true
    }

    fun setCoursewareSlideView(slideView:CoursewareSlideView) {
        this.slideView = slideView
        motionEventUtil.initScale(this,slideView)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
