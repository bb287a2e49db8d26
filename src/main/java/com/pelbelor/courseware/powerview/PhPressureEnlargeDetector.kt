/*
 * Draws an image view whose top edge is bent into a quadratic curve. Children are clipped away
 * above the curve, and a white stroke is drawn along it. The curve's control point sits at the
 * horizontal centre, at the height set through updateControlY.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region

import com.pelbelor.courseware.PPTImageView

/**
 * @desc 放大的压强探测器
 */
class PhPressureEnlargeDetector  (context: Context) : PPTImageView(context) {

    private val path = Path()
    private val pathLine = Path()
    private val paintLine = Paint()
    private var controlY = 0f
    init {
        paintLine.apply {
            strokeWidth = ExperimentUtil.dipToPx(context,2f).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.WHITE
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        val centerX = (width/2).toFloat()
        // A controlY of 0 gives a flat cap and nothing is clipped. A controlY of 80 bows the curve
        // down to 40 at the centre, because a quadratic curve reaches half the control height at t
        // = 0.5.
        path.quadTo(centerX, controlY, width.toFloat(), 0f)
        path.close()
        // Subtracting the closed cap takes the area between the top edge and the curve out of the
        // clip, so children are not drawn there.
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        // This path is left open, unlike path, so only the curve is stroked and not the straight
        // top edge.
        pathLine.reset()
        pathLine.moveTo(0f, 0f)
        pathLine.quadTo(centerX, controlY, width.toFloat(), 0f)
        // The stroke is drawn after the children, so it stays on top of them.
        super.dispatchDraw(canvas)
        canvas.drawPath(pathLine, paintLine)
    }


    fun updateControlY(controlY: Float) {
        this.controlY = controlY
        requestLayout()
        invalidate()
    }
}
