/*
 * Base for lens views that light sources trace rays through. Subclasses find where a ray segment
 * meets the lens and refract or reflect it, while this class supplies circle-and-line
 * intersection, hit tests and the translucent outline drawing. The box tests and intersection
 * points work in the parent's frame. That frame runs from the view position plus offsetX and
 * offsetY, with a size of gWidth and gHeight times groupStyle.ScaleRatio. scaledRegion is tested
 * in the lens's own frame. Bringing the lens forward or moving it vertically also acts on every
 * light source in slideViews.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.optical.entity.LightSpotInfo
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
abstract class BaseLens(shape: Presentation.Slide.Shape,
                        params: FrameLayout.LayoutParams,
                        slideViews: List<View>,
                        coursewareSlideView: CoursewareSlideView
) : BaseOpticalGroup(shape, params, slideViews, coursewareSlideView) {
    val tempVector1 = PointF()
    val tempVector2 = PointF()
    /**
     * Scratch objects reused between calls; getCircleCrossPoint returns tempPointF itself, so a
     * caller must copy the point before the next call.
     */
    val tempPointF = PointF()

    protected val paint = Paint()
    val outline = Path()
    val scaledRegion = Region()
    val tempMatrix = Matrix()

    val pointInfo: Array<Int?> = Array(4) { 0 }
    val lightSpotInfo = LightSpotInfo()

    init {
        paint.apply{
            isAntiAlias = true
            isDither = true
            strokeWidth = 1f
            style = Paint.Style.FILL_AND_STROKE
            color = Color.YELLOW
            alpha = 100
        }
    }
    /**
     * Subclasses return where the segment from start to end meets this lens, or null, given the
     * previous spot as lastSpotInfo.
     */
    abstract fun getCrossPoint(startX: Float, startY: Float,
                               endX: Float, endY: Float,
                               incidence: Boolean = true,
                               lastSpotInfo: LightSpotInfo
    ): LightSpotInfo?
    abstract fun refractionOrReflection(startX: Float, startY: Float, lightSpotInfo: LightSpotInfo,
                                        incidence: Boolean, count: Int, lightSource: BaseLightSource)

    /**
     * Light sources are raised after the lens, so every light source ends up above this lens in
     * z-order.
     */
    override fun bringToFront() {
        super.bringToFront()
        for (child in slideViews) {
            if (child is BaseLightSource) child.bringToFront()
        }
    }

    /**
     * Intersects the line a·x + b·y + c = 0 with circle = [centerX, centerY, radius]. It keeps
     * only roots inside inGroup's box and inside the start-end segment widened by 0.1. When both
     * roots qualify, the one nearer the start wins unless it lies at the start, so a ray beginning
     * on the circle does not hit its own starting point again. Returns the shared tempPointF, or
     * null when no usable finite root exists.
     */
    protected fun getCircleCrossPoint(a: Double, b: Double, c: Double, circle: Array<Double>,
                                      startX: Float,
                                      startY: Float,
                                      endX: Float,
                                      endY: Float,
                                      lastSpotInfo: LightSpotInfo
    ): PointF? {
        var x: Double
        var y: Double

        // 判断结束点是否在边界内部
        val isInternal =  (lastSpotInfo.lens == this
                && lastSpotInfo.a == circle[0].toFloat()
                && lastSpotInfo.b == circle[1].toFloat()
                && lastSpotInfo.c < circle[2].toFloat())

        var delta: Double
        var x1: Double
        var x2: Double
        var y1: Double
        var y2: Double
        when {
            // Horizontal line: y = -c / b, then x = cx ± sqrt(r² - (y - cy)²); circle [100, 100,
            // 50] with a = 0, b = 1, c = -100 gives y = 100, x1 = 50, x2 = 150.
            a == 0.0 -> {
                y = -c / b
                delta = Math.pow(circle[2], 2.0) - Math.pow((y - circle[1]), 2.0)
                if (delta < 0) return null
                x1 = -sqrt(delta) + circle[0]
                x2 = sqrt(delta) + circle[0]
                // The 0.1 padding keeps a root that sits exactly on a segment endpoint from being
                // lost to float rounding.
                val xRange = if (startX > endX) (endX - 0.1f)..(startX + 0.1f) else (startX - 0.1f)..(endX + 0.1f)

                // This calls the open Double overload, so a subclass that narrows inGroup also
                // filters these roots.
                val isIn1 = inGroup(x1, y) && (x1 in xRange)
                val isIn2 = inGroup(x2, y) && (x2 in xRange)
                when {
                    isIn1 && isIn2 -> x = if (abs(x1 - startX) < abs(x2 - startX)) {
                        if (abs(x1 - startX) < 0.1f) x2 else x1
                    } else {
                        if (abs(x2 - startX) < 0.1f) x1 else x2
                    }
                    isIn1 && !isIn2 -> x = x1
                    !isIn1 && isIn2 -> x = x2
                    else -> return null
                }
            }
            // Vertical line: x = -c / a, then y = cy ± sqrt(r² - (x - cx)²).
            b == 0.0 -> {
                x = -c / a
                delta = Math.pow(circle[2], 2.0) - Math.pow((x - circle[0]), 2.0)
                if (delta < 0) return null
                y1 = -sqrt(delta) + circle[1]
                y2 = sqrt(delta) + circle[1]
                val yRange = if (startY > endY) (endY - 0.1f)..(startY + 0.1f) else (startY - 0.1f)..(endY + 0.1f)
                val isIn1 = inGroup(x, y1) && (y1 in yRange)
                val isIn2 = inGroup(x, y2) && (y2 in yRange)
                when {
                    isIn1 && isIn2 -> y = if (abs(y1 - startY) < abs(y2 - startY)) {
                        if (abs(y1 - startY) < 0.1f) y2 else y1
                    } else {
                        if (abs(y2 - startY) < 0.1f) y1 else y2
                    }
                    isIn1 && !isIn2 -> y = y1
                    !isIn1 && isIn2 -> y = y2
                    else -> return null
                }
            }
            else -> {
                // General case: the segment becomes y = k1·x + b1, and substituting into the
                // circle gives (1 + k1²)x² + 2(k1·b1 - cx - k1·cy)x + cx² + (b1 - cy)² - r² = 0.
                // The local a, b and c shadow the parameters, which only choose the branch.
                val k1 = (startY - endY) / (startX - endX)
                val b1 = startY - k1 * startX
                val a = 1 + k1.pow(2f)
                val b = 2 * (-circle[0] + k1 * b1 - k1 * circle[1])
                val c = circle[0].pow(2.0) + (b1 - circle[1]).pow(2.0) - circle[2].pow(2.0)
                // A negative discriminant means the line misses the circle.
                val d = b.pow(2.0) - 4 * a * c
                if (d < 0) return null
                x1 = (-b - sqrt(d)) / (2 * a)
                y1 = k1 * x1 + b1
                x2 = (-b + sqrt(d)) / (2 * a)
                y2 = k1 * x2 + b1
                val xRange = if (startX > endX) (endX - 0.1f)..(startX + 0.1f) else (startX - 0.1f)..(endX + 0.1f)
                val yRange = if (startY > endY) (endY - 0.1f)..(startY + 0.1f) else (startY - 0.1f)..(endY + 0.1f)
                val isIn1 = inGroup(x1, y1) && (x1 in xRange) && (y1 in yRange)
                val isIn2 = inGroup(x2, y2) && (x2 in xRange) && (y2 in yRange)
                when {
                    isIn1 && isIn2 -> {
                        // These are squared distances, and the 0.1 threshold below is applied to
                        // them, so it rejects a root within about 0.32 of the start.
                        val d1 = (startX - x1).pow(2) + (startY - y1).pow(2)
                        val d2 = (startX - x2).pow(2) + (startY - y2).pow(2)
                        if (d1 < d2) {
                            if (d1 < 0.1f) {
                                x = x2
                                y = y2
                            } else {
                                x = x1
                                y = y1
                            }
                        } else {
                            if (d2 < 0.1f) {
                                x = x1
                                y = y1
                            } else {
                                x = x2
                                y = y2
                            }
                        }
                    }
                    isIn1 && !isIn2 -> {
                        x = x1
                        y = y1
                    }
                    !isIn1 && isIn2 -> {
                        x = x2
                        y = y2
                    }
                    else -> return null
                }
            }
        }
        // tempPointF is overwritten even when the NaN check then returns null.
        tempPointF.set(x.toFloat(), y.toFloat())
        return if (x.isNaN() || y.isNaN()) {
            null
        } else {
            tempPointF
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The settings are restored on every draw because paint is protected and may be changed
        // elsewhere; alpha 100 of 255 gives a translucent yellow fill over the children.
        if (!outline.isEmpty) {
            paint.apply {
                strokeWidth = 1f
                style = Paint.Style.FILL_AND_STROKE
                color = Color.YELLOW
                alpha = 100
            }
            canvas.drawPath(outline, paint)
        }
    }

    /**
     * Moves a parent-frame point into the lens's own frame by subtracting the view position and
     * adding the offsets, then truncates it to whole pixels before testing scaledRegion.
     */
    fun inLens(x: Float, y: Float): Boolean {
        return scaledRegion.contains((x - this.x + offsetX).toInt(), (y - this.y + offsetY).toInt())
    }

    fun inLens(x: Double, y: Double): Boolean {
        return scaledRegion.contains((x - this.x + offsetX).toInt(), (y - this.y + offsetY).toInt())
    }

    /**
     * A vertical move restarts every lit source in slideViews, so rays are retraced through the
     * lens's new position.
     */
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        slideViews.forEach {
            if (it is BaseLightSource && it.turnOn) it.startLight()
        }
    }

    /**
     * Inclusive axis-aligned box test; this overload is open and is the one getCircleCrossPoint
     * calls.
     */
    open fun inGroup(x: Double, y: Double): Boolean {
        val xMin = (this.x + offsetX).toDouble()
        val xMax = (this.x + offsetX + gWidth * groupStyle.ScaleRatio).toDouble()
        val yMin = (this.y + offsetY).toDouble()
        val yMax = (this.y + offsetY + gHeight * groupStyle.ScaleRatio).toDouble()
        return (xMin <= x && x <= xMax) && (yMin <= y && y <= yMax)
    }

    /**
     * Single-axis versions of the same inclusive box, in Float.
     */
    fun xInGroup(x: Float): Boolean {
        val xMin = (this.x + offsetX).toFloat()
        val xMax = (this.x + offsetX + gWidth * groupStyle.ScaleRatio).toFloat()
        return (xMin <= x && x <= xMax)
    }

    fun yInGroup(y: Float): Boolean {
        val yMin = (this.y + offsetY).toFloat()
        val yMax = (this.y + offsetY + gHeight * groupStyle.ScaleRatio).toFloat()
        return (yMin <= y && y <= yMax)
    }

    /**
     * Float copy of the box test; it cannot be overridden, so a subclass's narrower Double inGroup
     * does not apply here.
     */
    fun inGroup(x: Float, y: Float): Boolean {
        val xMin = (this.x + offsetX).toFloat()
        val xMax = (this.x + offsetX + gWidth * groupStyle.ScaleRatio).toFloat()
        val yMin = (this.y + offsetY).toFloat()
        val yMax = (this.y + offsetY + gHeight * groupStyle.ScaleRatio).toFloat()
        return (xMin <= x && x <= xMax) && (yMin <= y && y <= yMax)
    }
}
