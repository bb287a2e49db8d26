/*
 * Lets one finger drag or rotate the protractor and hands gestures with more than one finger to
 * the slide for scaling. The init block fixes a rotation origin and two square corner zones in
 * local coordinates. Protractor children get one shared touch listener after a delay. That
 * listener keeps its gesture state between events: ACTION_DOWN picks drag or rotate from where the
 * finger lands, ACTION_MOVE applies an incremental translation or rotation and then moves the
 * reference point to the current finger, and ACTION_UP turns a gesture that never moved into a
 * click.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import kotlin.math.abs

/**
 * 量角器
 */
@SuppressLint("ViewConstructor")
class OpProtractor(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: MutableList<View>,
                   coursewareSlideView: CoursewareSlideView) : BaseOpticalGroup(shape, params, slideViews, coursewareSlideView) {
    private val onTouchListener: OnTouchListener
    /**
     * Rotation origin in local coordinates, as fractions of gWidth and gHeight; e.g. gWidth 400,
     * gHeight 200 and rotateScalePoint (0.5, 1.0) give (200, 200).
     */
    private val originPoint = PointF()
    private val leftTouchRect = RectF()
    private val rightTouchRect = RectF()

    init {
        originPoint.set(
            (gWidth * extParams.rotateScalePoint.x).toFloat(),
            (gHeight * extParams.rotateScalePoint.y).toFloat()
                       )
        // 左下角、右下角用于旋转的触摸区域边长
        val touchRange = (gWidth * extParams.touchRangeRatio * groupStyle.ScaleRatio).toFloat()
        leftTouchRect.set(
            0f,
            (gHeight - touchRange).toFloat(),
            touchRange,
            gHeight.toFloat()
                         )
        rightTouchRect.set(
            (gWidth - touchRange).toFloat(),
            (gHeight - touchRange).toFloat(),
            gWidth.toFloat(),
            gHeight.toFloat()
                          )
        onTouchListener = object : OnTouchListener {
            // Threshold in raw screen pixels that separates a tap from a drag; below API 28 a
            // fixed 3 is used.
            val hoverSlop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewConfiguration.get(context).scaledHoverSlop
            } else {
                3
            }
            var downX = 0f
            var downY = 0f
            var moved = false
            var rotatedByLeft = false
            var rotatedByRight = false
            var corrected = false
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null || v == null) {
                    return false
                }
                // A second finger, or a remaining finger whose id is not 0 after the first lifted,
                // goes to the slide's scale handling and is consumed, so the protractor neither
                // drags nor rotates meanwhile.
                if (event.pointerCount > 1 || event.getPointerId(0) > 0) {
                    coursewareSlideView.checkToScale(v, event)
                    return true
                }
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        moved = false
                        rotatedByLeft = leftTouchRect.contains(event.x, event.y)
                        rotatedByRight = rightTouchRect.contains(event.x, event.y)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val translateX = event.rawX - downX
                        val translateY = event.rawY - downY
                        // Until the slop is passed, downX and downY are not advanced, so the delta
                        // keeps growing from the press point; once set, moved stays true until the
                        // next ACTION_DOWN.
                        if (abs(translateX) > hoverSlop || abs(translateY) > hoverSlop) {
                            moved = true
                        }
                        if (moved && !rotatedByLeft && !rotatedByRight) {
                            // Raw deltas are divided by the slide scale to get layout units, e.g.
                            // a 30-pixel move at slide scale 1.5 adds 20 to translationX.
                            translationX += translateX / coursewareSlideView.scaleX
                            translationY += translateY / coursewareSlideView.scaleY
                            downX = event.rawX
                            downY = event.rawY
                        } else if (rotatedByLeft || rotatedByRight) {
                            // Rotation does not wait for the slop: a corner press rotates on every
                            // move, and moved only decides whether ACTION_UP becomes a click.
                            val parentLoc = IntArray(2)
                            (parent as View).getLocationOnScreen(parentLoc)
                            val getoX = originPoint.x + x
                            val getoY = originPoint.y + y
                            // Both vectors run from the origin to the previous and current finger,
                            // converted from screen to parent coordinates by subtracting the
                            // parent's screen location and dividing by the slide scale.
                            startVector.set((downX - parentLoc[0]) / coursewareSlideView.scaleX - getoX, (downY - parentLoc[1]) / coursewareSlideView.scaleY - getoY)
                            endVector.set((event.rawX - parentLoc[0]) / coursewareSlideView.scaleX - getoX, (event.rawY - parentLoc[1]) / coursewareSlideView.scaleY - getoY)
                            val angle = getAngleByVector(startVector, endVector)
                            // False only when the angle is NaN; rotation and the reference point
                            // are then left unchanged.
                            if (angle == angle) {
                                pivotX = originPoint.x
                                pivotY = originPoint.y
                                if (!corrected) {
                                    // Compared with a pivot at half of gHeight, moving pivotY to
                                    // originPoint.y shifts a view scaled by scaleY by
                                    // gHeight*(rotateScalePoint.y - 0.5)*(1 - scaleY), and this
                                    // adds the opposite; e.g. gHeight 400, scaleY 0.5, y 1.0 give
                                    // -100. Since corrected is never reset, this runs at most once
                                    // per listener.
                                    translationY += (gHeight * (1 - scaleY) * (0.5 - extParams.rotateScalePoint.y)).toFloat()
                                    corrected = true
                                }
                                rotation += angle.toFloat()
                                rotation %= 360
                                downX = event.rawX
                                downY = event.rawY
                            }
                        }
                    }
                    MotionEvent.ACTION_UP                  -> {
                        if (!moved) {
                            // A press that never passed the slop counts as a tap and returns
                            // performClick's result.
                            return v.performClick()
                        }
                    }
                }
                return true
            }

            val startVector = PointF()
            val endVector = PointF()
        }
    }

    /**
     * The listener is attached 1500 ms after the child is added, and only to a child whose tag is
     * a WaitBlockEntity with shape func "protractor".
     */
    private fun initTouchView(view: View?) {
        if (view == null) {
            return
        }
        (view.tag as? WaitBlockEntity)?.let {
            it.shape?.let { shape ->
                if (shape.func == "protractor") {
                    view.postDelayed({
                        view.setOnTouchListener(onTouchListener)
                    }, 1500)
                }
            }
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        initTouchView(child)
    }
}
