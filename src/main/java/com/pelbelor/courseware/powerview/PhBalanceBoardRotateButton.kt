/*
 * Acts as a press-and-release button: a press calls onActionDown and a lift calls onActionUp(0f)
 * on the listener. Every touch is consumed so the lift reaches this view.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import com.pelbelor.courseware.PPTImageView

class PhBalanceBoardRotateButton(context: Context) :PPTImageView(context){

    var moveListener: MoveListener? = null

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN-> {
                moveListener?.onActionDown()
            }
            MotionEvent.ACTION_UP -> {
                moveListener?.onActionUp(0f)
            }
            else->{}
        }

        return true
    }
}
