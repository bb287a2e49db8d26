/*
 * A coil treated as a horizontal bar magnet whose strength follows the current. checkToAttract
 * sets maxAttractCount to |turns × current × 0.15 / 10|, so 20 turns at 2 gives 0.6. Negative
 * current flips the polarity.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.circuit.entity.MagnetType
import com.pelbelor.courseware.entity.Presentation

import kotlin.math.abs

class PhSolenoid(shape: Presentation.Slide.Shape?, params: FrameLayout.LayoutParams?, slideViews: List<View>?, coursewareSlideView: CoursewareSlideView?) : BaseMagnetGroup(shape, params, slideViews, coursewareSlideView) {

    init {
        this.shape.extensionStyle.electricalExp.magnetType = MagnetType.HorizontalBar
    }

    public override fun checkToAttract(current: Double) {
        var es = shape.extensionStyle.electricalExp
        // A turn count below 1 truncates to 0 and is replaced by 20, which is written back into
        // the shape.
        if(es.numberOfTurns.toInt() == 0){
            es.numberOfTurns = 20f
        }
        val ratio = 0.15
        maxAttractCount = abs(es.numberOfTurns * current * ratio / 10)
        reverse = current < 0
        super.checkToAttract(current)
    }
}
