/*
 * Draws a pipe as one stroked path. A straight segment joins the first two gauge control points. A
 * smooth Catmull-Rom curve then runs through the remaining control points and the points passed to
 * updatePipe, sampled at 10 steps per segment. All four lateinit control points must be set before
 * updatePipe and before drawing. updatePipe must run before the first draw, because update indexes
 * into the list.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View

/**
 * @desc 压强计探测管
 */
class PhPressurePipe(context: Context) : View(context) {

    private val path = Path()
    private val pointsList = mutableListOf<PointF>()

    private val paint = Paint()

    init {
        paint.apply {
            color = Color.rgb(171, 164, 71)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private fun drawPressurePipe(canvas: Canvas) {
        path.reset()
        path.moveTo(controlPoint1ForGauge.x, controlPoint1ForGauge.y)
        path.lineTo(controlPoint2ForGauge.x, controlPoint2ForGauge.y)
        // Works on a copy because update appends a duplicate of the last point; on pointsList
        // itself, these duplicates would pile up with every draw.
        update(pointsList.toMutableList())
        canvas.drawPath(path, paint)
    }

    private fun update(points: MutableList<PointF>) {
        // Duplicating the last point gives the final segment its p3. updatePipe adds
        // controlPoint2ForGauge twice for the same reason, so the first curve segment starts where
        // the straight segment ends.
        points.add(points.size - 1, points[points.size - 1])
        // Here j runs from 1 to 9, so t goes from 0.1 to 0.9. Adding the lineTo to p2 gives 10
        // lines per segment.
        val count = 10
        val dt = 1.0f / count
        var t: Float
        var t2: Float
        var t3: Float
        var x: Float
        var y: Float
        for (i: Int in 1 until points.size - 2) {
            val p0 = points[i - 1]
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = points[i + 2]
            for (j: Int in 1 until count) {
                t = j * dt
                t2 = t * t
                t3 = t2 * t
                // This spline gives p1 at t = 0 and p2 at t = 1, so the sampled points join
                // smoothly with the lineTo to p2.
                x = 0.5f * ((2 * p1.x
                        + (p2.x - p0.x) * t
                        + (2 * p0.x - 5 * p1.x + 4 * p2.x - p3.x) * t2
                        + (3 * p1.x - p0.x - 3 * p2.x + p3.x) * t3))
                y = 0.5f * ((2 * p1.y
                        + (p2.y - p0.y) * t
                        + (2 * p0.y - 5 * p1.y + 4 * p2.y - p3.y) * t2
                        + (3 * p1.y - p0.y - 3 * p2.y + p3.y) * t3))
                path.lineTo(x, y)
            }
            path.lineTo(p2.x, p2.y)
        }
        val p = points[points.size - 1]
        path.lineTo(p.x, p.y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPressurePipe(canvas)
    }

    /**
     * The given points follow the fixed control points. The control points are stored by
     * reference, so moving them changes the next draw. Without needRefresh, the new shape appears
     * only on the next redraw.
     */
    fun updatePipe(points: Array<PointF>, needRefresh: Boolean = false) {
        pointsList.clear()
        pointsList.add(controlPoint2ForGauge)
        pointsList.add(controlPoint2ForGauge)
        pointsList.add(controlPoint3ForGauge)
        pointsList.add(controlPoint4ForGrass)
        pointsList.addAll(points)
        if (needRefresh) {
            invalidate()
        }
    }

    /**
     * Sets the stroke width of the pipe, but does not trigger a redraw.
     */
    var pipeWidth: Float = 0f
        set(value) {
            paint.strokeWidth = value
            field = value
        }


    lateinit var controlPoint1ForGauge: PointF

    lateinit var controlPoint2ForGauge: PointF

    lateinit var controlPoint3ForGauge: PointF

    lateinit var controlPoint4ForGrass: PointF

}
