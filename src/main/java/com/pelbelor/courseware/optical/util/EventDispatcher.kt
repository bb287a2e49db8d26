/*
 * On a touch-down, raises the touched optical element to the top of its parent: the light source
 * or lens that owns the touched view, or the touched lens itself.
 */
package com.pelbelor.courseware.optical.util

import android.view.MotionEvent
import android.view.View
import com.pelbelor.courseware.optical.view.BaseLens
import com.pelbelor.courseware.optical.view.BaseLightSource

object EventDispatcher {
    fun disPatchTouch(view: View?, event: MotionEvent): Boolean {
        val parent = view?.parent
        if (event.actionMasked == MotionEvent.ACTION_DOWN && parent is BaseLightSource) {
            parent.bringToFront()
        }
        else if (event.actionMasked == MotionEvent.ACTION_DOWN && parent is BaseLens) {
            (parent as BaseLens).bringToFront()
        }
        else if (event.actionMasked == MotionEvent.ACTION_DOWN && view is BaseLens) {
            view.bringToFront()
        }

        // Returns false, so the event is never consumed here.
        return false
    }
}
