/*
 * Turns a view's touch events into drag distances and forwards multi-touch gestures to a
 * CoursewareSlideView for scaling. The owner calls initScale with the touched view and slide view,
 * passes each MotionEvent to onTouchEvent, and then reads the public distance fields. When a
 * second pointer appears, handleScale is set and drag tracking stops until the next ACTION_DOWN.
 * Without initScale, scale forwarding does nothing because slideView stays null.
 */
package com.pelbelor.courseware.util

import android.view.MotionEvent
import android.view.View
import com.pelbelor.courseware.CoursewareSlideView

class MotionEventUtil {
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    private val INVALID_POINTER_ID = -1
    /**
     * Id of the finger whose position drives the drag distances; it is INVALID_POINTER_ID after
     * ACTION_UP or ACTION_CANCEL.
     */
    private var mActivePointerId = INVALID_POINTER_ID
    /**
     * Measured from the local position recorded at ACTION_DOWN or at a pointer switch, and not
     * rebased on each move, so it grows across one drag.
     */
    var moveDistanceX = 0f
    var moveDistanceY = 0f
    /**
     * Screen-coordinate delta since the previous move, rebased every move; for example, rawX 100
     * then 112 gives 12.
     */
    var rawMoveDistanceX = 0f
    var rawMoveDistanceY = 0f
    private var mRawLastTouchX = 0f
    private var mRawLastTouchY = 0f
    /**
     * True once the current gesture has had two or more pointers; it blocks drag updates until
     * ACTION_DOWN clears it.
     */
    var handleScale = false
    private var slideView: CoursewareSlideView? = null
    private var touchView: View? = null

    private fun handleSlideViewScale(event: MotionEvent) {
        slideView?.let {
            it.checkToScale(touchView, event)
        }
    }

    fun initScale(touchView: View, slideView: CoursewareSlideView) {
        this.touchView = touchView
        this.slideView = slideView
    }

    fun onTouchEvent(event: MotionEvent) {
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                var pointerIndex = event.actionIndex
                mActivePointerId = event.getPointerId(0)
                mLastTouchX = event.getX(pointerIndex)
                mLastTouchY = event.getY(pointerIndex)
                mRawLastTouchX = event.rawX
                mRawLastTouchY = event.rawY
                // The slide view receives the down event before handleScale is cleared.
                handleSlideViewScale(event)
                handleScale = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    handleScale = true
                    handleSlideViewScale(event)
                } else if (!handleScale){
                    val pointerIndex = event.findPointerIndex(mActivePointerId)
                    moveDistanceX = event.getX(pointerIndex) - mLastTouchX
                    moveDistanceY = event.getY(pointerIndex) - mLastTouchY

                    rawMoveDistanceX = event.rawX - mRawLastTouchX
                    rawMoveDistanceY = event.rawY - mRawLastTouchY
                    mRawLastTouchX = event.rawX
                    mRawLastTouchY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                handleSlideViewScale(event)
                mActivePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> {
                handleSlideViewScale(event)
                mActivePointerId = INVALID_POINTER_ID
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == mActivePointerId) {
                    // Only two pointer indexes are considered: if index 0 lifts, index 1 takes
                    // over, and otherwise index 0 does.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    mLastTouchX = event.getX(newPointerIndex)
                    mLastTouchY = event.getY(newPointerIndex)
                    mActivePointerId = event.getPointerId(newPointerIndex)
                }
                handleSlideViewScale(event)
            }
            else ->{
                handleSlideViewScale(event)
            }
        }
    }

    /**
     * 在拖动放大时特殊处理，是因为放大后如果还算移动的距离会造成移动速度过快
     */
    fun updateLastTouchX(event: MotionEvent){
        val pointerIndex = event.findPointerIndex(mActivePointerId)
        mLastTouchX = event.getX(pointerIndex)
        // mLastTouchX was just set to this same x, so moveDistanceX always becomes 0 here; only
        // the horizontal axis is rebased.
        moveDistanceX = event.getX(pointerIndex) - mLastTouchX
    }
}
