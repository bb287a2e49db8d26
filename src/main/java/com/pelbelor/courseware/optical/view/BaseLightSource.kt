/*
 * Base for light source views: subclasses build lightPath in startLight and updateLightLine. This
 * class paints the path through canvasView, a plain View added once to coursewareSlideView, using
 * the paint that subclasses configure in setLightPaint. Rotation, vertical movement and the switch
 * handler call startLight while turnOn is true, so the ray follows the source. Switching off
 * clears the path and redraws. getBoundaryPoint extends a ray of slope k to a point 500 px beyond
 * the screen edge it heads toward.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

@SuppressLint("ViewConstructor")
abstract class BaseLightSource(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: List<View>,
    coursewareSlideView: CoursewareSlideView
) :
    BaseOpticalGroup(shape, params, slideViews, coursewareSlideView) {

    /**
     * Half of gWidth and gHeight, computed once at construction.
     */
    val center = PointF((gWidth / 2f).toFloat(), (gHeight / 2f).toFloat())

    val lightPath = Path()
    val tempPath = Path()
    val tempRect = Rect()
    val tempVector1 = PointF()
    val tempVector2 = PointF()
    val tempVector3 = PointF()
    val tempPointF = PointF()
    /**
     * Stroke-only paint; setLightPaint adjusts it before each draw.
     */
    val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    abstract fun startLight()
    protected abstract fun setLightPaint(paint: Paint)
    abstract fun updateLightLine(
        startX: Float,
        startY: Float,
        k: Float,
        count: Int,
        incidence: Boolean,
        angle: Double
    )

    /**
     * lightPath is drawn on this sibling view inside coursewareSlideView, not on the source
     * itself.
     */
    val canvasView = object : View(context) {
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            this@BaseLightSource.drawSomething(canvas)
        }
    }

    var turnOn = true

    init {
        // The guard keeps canvasView from being added to the slide twice.
        if (coursewareSlideView.indexOfChild(canvasView) < 0) {
            coursewareSlideView.addView(canvasView)
        }
    }

    protected fun drawSomething(canvas: Canvas) {
        drawLight(canvas)
    }

    @Synchronized
    private fun drawLight(canvas: Canvas) {
        // Nothing is drawn while lightPath is empty, as after the switch turns the light off.
        if (!lightPath.isEmpty) {
            setLightPaint(paint)
            canvas.drawPath(lightPath, paint)
        }

    }

    /**
     * @param lightAngle 角度
     */
    protected fun getBoundaryPoint(startX: Float, startY: Float, k: Float, lightAngle: Double): PointF {
        var endX: Float
        var endY: Float
        // Angles are normalized to 0..360; for example, -30 becomes 330, which takes the last
        // branch, giving endX = screenWidth + 500 and endY = k·endX + b.
        var angle = lightAngle
        val b = startY - k * startX
        while (angle < 0) {
            angle += 360
        }
        val trueAngle = angle % 360
        // Screen y grows downward, so 45..135 degrees points down and 225..315 points up; each
        // branch fixes one coordinate 500 px past that edge and solves the other from y = k·x + b.
        when {
            trueAngle > 45 && trueAngle <= 135 -> {
                //下方向
                endY = screenHeight + 500f
                // A vertical ray has infinite k, so x stays at startX instead of being divided by
                // k.
                endX = if (k == Float.NEGATIVE_INFINITY || k == Float.POSITIVE_INFINITY) {
                    startX
                } else {
                    (endY - b) / k
                }
            }
            trueAngle > 135 && trueAngle <= 225 -> {
                //左方向
                endX = 0 - 500F
                endY = k * endX + b
            }
            trueAngle > 225 && trueAngle <= 315 -> {
                //上方向
                endY = 0 - 500F
                endX = if (k == Float.NEGATIVE_INFINITY || k == Float.POSITIVE_INFINITY) {
                    startX
                } else {
                    (endY - b) / k
                }
            }
            else -> {
                // 右方向
                endX = screenWidth + 500f
                endY = k * endX + b
            }
        }
        // The shared tempPointF is returned, so callers must copy it before calling again.
        tempPointF.set(endX, endY)
        return tempPointF
    }

    override fun addView(child: View?) {
        super.addView(child)
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        // Rotating a lit source retraces its light at the new angle.
        if (turnOn) {
            startLight()
        }
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        if (turnOn) {
            startLight()
        }
    }

    /**
     * Turning on rebuilds the ray via startLight; turning off empties lightPath and invalidates
     * canvasView so the old ray disappears.
     */
    protected val onSwitchClick: (View) -> Unit = {
        turnOn = !turnOn

        if (turnOn) {
            startLight()
        } else {
            lightPath.reset()
            canvasView.invalidate()
        }
    }
}
