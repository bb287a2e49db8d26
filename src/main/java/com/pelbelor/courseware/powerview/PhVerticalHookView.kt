/*
 * Turns drags on an image into vertical moves of its parent. It captures every touch, feeds each
 * event to MotionEventUtil, and forwards single-finger, non-scale drags to a PhVerticalMoveGroup
 * parent. The end of each gesture is also passed to that parent.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.util.MotionEventUtil

class PhVerticalHookView (context: Context?) : PPTImageView(context) {
    private var slideView : CoursewareSlideView? = null
    private val motionEventUtil = MotionEventUtil()

    fun setCoursewareSlideView(slideView : CoursewareSlideView){
        this.slideView = slideView
        // The scale tracking in motionEventUtil is set up only here, against the given slide view.
        motionEventUtil.initScale(this,slideView)
    }
    var toucheEnable = true

    /**
     * Intercepting every event keeps touches from children, so this view's onTouchEvent receives
     * the whole gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!toucheEnable){
            // Returning false leaves the gesture unconsumed, so the parent is neither moved nor
            // told about the release.
            return false
        }
        // Fed before the switch so handleScale and moveDistanceY reflect this event.
        motionEventUtil.onTouchEvent(event)
        when(event.action){
            MotionEvent.ACTION_MOVE -> {
                // Multi-touch or scale gestures do not move the group.
                if (event.pointerCount == 1 && !motionEventUtil.handleScale){
                    val group = parent as ViewGroup
                    if (group is PhVerticalMoveGroup){
                        group.handleMove(motionEventUtil.moveDistanceY)
                    }
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                // Up and cancel both end the move, so the group's handleUp runs however the
                // gesture stops.
                val group = parent as ViewGroup
                if (group is PhVerticalMoveGroup){
                    group.handleUp()
                }
            }
        }
        return true
    }

}
