/*
 * Turns one-finger vertical drags on an image into lift requests for the parent PhPressure.
 * Two-finger gestures are left to the scaling set up with the slide view. Each event goes to the
 * parent class first, and MotionEventUtil tracks it only if the parent class did not consume it.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.util.MotionEventUtil

/**
 * @desc 压强实验抬升装置
 */
class PhPressureLifter (context: Context?) : PPTImageView(context) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When touch is disabled, returning false leaves the event for other views.
        if(!toucheEnable) return false
        //先交给父类处理
        val result =  super.onTouchEvent(event)
        if(result){
            return result
        }
        motionEventUtil.onTouchEvent(event)
        when(event.action){
            MotionEvent.ACTION_MOVE ->{
                // Moves with two fingers or during a scale are ignored, so lifting and scaling do
                // not mix. If the parent is not a PhPressure, nothing happens.
                if(event.pointerCount == 1 && !motionEventUtil.handleScale){
                    (parent as? PhPressure)?.handleLiterTouch(motionEventUtil.moveDistanceY)
                }
            }
        }
        // The event is consumed even when no lift happened, so the rest of the gesture keeps
        // coming here.
        return true
    }


    /**
     * 支持双指缩放
     */
    private var slideView:CoursewareSlideView? = null
    private val motionEventUtil  = MotionEventUtil()
    fun setCoursewareSlideView(slideView: CoursewareSlideView){
        this.slideView = slideView
        motionEventUtil.initScale(this, slideView)
    }

    /**
     * 使能触摸
     */
    var toucheEnable = true
}
