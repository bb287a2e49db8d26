/*
 * Swings a magnetic-needle child view to match the sign of a current, easing it to a target angle
 * with an overshoot animation. The needle shape is found once at construction, and its view is
 * looked up again on each setCurrent call. One animator field is shared: every new call cancels
 * the running swing, and detaching the view cancels it too.
 */
package com.pelbelor.courseware.circuit.view

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import kotlin.math.abs

class PhWireBoard(shape: Presentation.Slide.Shape?, params: FrameLayout.LayoutParams?, slideViews: List<View>?, coursewareSlideView: CoursewareSlideView?) : BaseElectricalGroup(shape, params, slideViews, coursewareSlideView) {

    var animator: ValueAnimator? = null

    lateinit var magneticNeedleShape: Presentation.Slide.Shape

    private val interpolator = OvershootInterpolator()

    init {
        // Takes the first child whose func is magneticNeedle; if none matches, the lateinit stays
        // unset and setCurrent throws on access.
        for (child in this.shape.shapeList) {
            if (child.`func` == "magneticNeedle"){
                magneticNeedleShape = child
                break
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    //0到-90 向左转；0到90向右转
    fun setCurrent(current: Double) {
        // Currents within ±5e-10 count as zero, so the needle returns upright.
        val dst = if (current > 5e-10) {
            -90f
        } else if (current < -5e-10) {
            90f
        } else {
            0f
        }
        val view = electrical4Slide.getViewByShape(magneticNeedleShape)
        animator?.cancel()
        val startX = view?.rotation ?: 0f
        val currentX = dst - startX
        // The earlier swing is already cancelled here even when the needle sits at the target and
        // no new animation starts.
        if (view != null && dst == view.rotation) {
            return
        }
        animator = ValueAnimator.ofFloat(view?.rotation ?: 0f, dst)
        animator?.addUpdateListener {
            val floatValue = it.animatedValue as Float
            view?.rotation = floatValue
        }
        // Duration scales with the angle still to travel: from 0 to -90 takes 400 ms, and from 90
        // to -90 takes 800 ms.
        animator?.duration = abs(400 * currentX / 90.0).toLong()
        animator?.interpolator = interpolator
        animator?.start()
    }
}
