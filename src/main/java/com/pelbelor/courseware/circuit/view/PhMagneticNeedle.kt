/*
 * Turns a needle view toward the combined pull of the magnets on the slide. checkToRotate collects
 * the slide's magnet views once and sums a pole-by-pole field vector at the needle's on-screen
 * centre. It converts that vector into an angle measured from straight up, then sets the view's
 * rotation directly or animates it with an overshoot. The first check runs one second after
 * construction, and another runs on every vertical translation. pageStart re-enables animation,
 * and the first animated turn disables it again.
 */
package com.pelbelor.courseware.circuit.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.PointF
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.pow

class PhMagneticNeedle(shape: Presentation.Slide.Shape, val params: FrameLayout.LayoutParams,
                       slideViews: List<View>?, coursewareSlideView: CoursewareSlideView) :
        BaseElectricalGroup(shape, params, slideViews, coursewareSlideView) {

    /**
     * Filled only while empty, so magnet views added to the slide after the first fill are not
     * picked up.
     */
    private val magnetList = mutableListOf<BaseMagnetGroup>()
    private val tempVector by lazy { PointF() }
    /**
     * Needle centre relative to its own top-left, in slide-scaled pixels, set once in init.
     */
    private val centerPoint = PointF()
    private val interpolator = OvershootInterpolator()
    /**
     * Shared result of getCenterPoint that each call overwrites.
     */
    private val absolutePoint = PointF()
    /**
     * Created once, then refilled with new start and end values for every animation.
     */
    private var valuesHolder: PropertyValuesHolder? = null
    var needAnimator = true
    /**
     * offsetX and offsetY are half the size lost to ScaleRatio; for example, width 200 at
     * ScaleRatio 0.8 gives (200 − 160) / 2 = 20.
     */
    var offsetX = 0.0
    var offsetY = 0.0
    var animator : Animator? = null

    init {
        shape.shapeStyle.apply {
            val needleWidth = this.Width * coursewareSlideView.getScaleRatio()
            val nailleHeight = this.Height * coursewareSlideView.getScaleRatio()
            val scaleRatio = this.ScaleRatio
            centerPoint.set((needleWidth / 2).toFloat(), (nailleHeight / 2).toFloat())
            offsetX = (needleWidth - needleWidth * scaleRatio) / 2
            offsetY = (nailleHeight - nailleHeight * scaleRatio) / 2
        }
        postDelayed({
            checkToRotate()
        },1000)
    }

    /**
     * Layout margin plus current translation plus local centre; the view's rotation does not
     * enter.
     */
    private fun getCenterPoint(): PointF {
        absolutePoint.set(this.params.leftMargin + this.translationX + centerPoint.x,
                this.params.topMargin + this.translationY + centerPoint.y)
        return absolutePoint
    }

    /**
     * Returns null when there are no magnets or the sum is exactly zero, and checkToRotate then
     * points straight up.
     */
    private fun getVector(): PointF? {
        val magnetSize = magnetList.size
        if (magnetSize == 0) {
            return null
        }
        tempVector.set(0f, 0f)
        val centerPoint = getCenterPoint()
        for (magnet in magnetList) {
            if (magnet.maxAttractCount == 0.0) {
                continue
            }
            val poleN = magnet.getPoleN()
            val poleS = magnet.getPoleS()
            var xN = poleN.x - centerPoint.x
            var yN = poleN.y - centerPoint.y
            val eps = 0.00001f
            // A pole exactly at the centre would divide by zero, so both offsets are nudged to eps
            // to keep the factor finite.
            if (xN == 0f && yN == 0f) {
                xN = eps
                yN = eps
            }
            // Divides by the fourth power of distance, so the term has length 1000·maxAttractCount
            // / d³; at d = 10 with maxAttractCount 1 the factor is 0.1 and the length is 1. The N
            // term points away from the pole and the S term points toward it.
            val magnetFactorN: Float = (1000 * magnet.maxAttractCount / (xN.pow(2) + yN.pow(2)).pow(2)).toFloat()
            tempVector.x += -xN * magnetFactorN
            tempVector.y += -yN * magnetFactorN

            var xS = poleS.x - centerPoint.x
            var yS = poleS.y - centerPoint.y
            if (xS == 0f && yS == 0f) {
                xS = eps
                yS = eps
            }
            val magnetFactorS: Float = (1000 * magnet.maxAttractCount / (xS.pow(2) + yS.pow(2)).pow(2)).toFloat()
            tempVector.x +=  xS * magnetFactorS
            tempVector.y +=  yS * magnetFactorS
        }
        if(tempVector.equals(0f,0f)){
          return null
        }
        return tempVector
    }

    /**
     * The reference (0, −1) has an atan2 of −90°, so the result is the vector's angle plus 90. For
     * example, (1, 0) gives 90° and (0, −1) gives 0°, with results in (−90, 270].
     */
    private fun getRotateAngle(vector: PointF): Double {
        val reference = PointF(0f, -1f)
        val r = (atan2(vector.y, vector.x) - atan2(reference.y, reference.x)) * 180 / Math.PI
        return r
    }


    private fun initMagnets() {
        if (magnetList.size == 0) {
            val slideViewCount = coursewareSlideView.childCount
            for (i in 0 until slideViewCount) {
                val view = coursewareSlideView.getChildAt(i)
                if (view is BaseMagnetGroup) {
                    magnetList.remove(view)
                    magnetList.add(view)
                }
            }
        }
    }

    fun checkToRotate() {
        initMagnets()
        // With no usable field the needle points up, which is angle 0.
        val vector = getVector() ?: PointF(0f, -1f)
        var ra = getRotateAngle(vector).toFloat()
        val diffAngle = 360f
        animator?.cancel()
        // Kotlin's remainder keeps the sign, so rotation lands in (−360, 360) before it is
        // compared with ra.
        rotation %= diffAngle
        if (ra != rotation) {
            var delta = ra - rotation
            // Example: rotation 300 and ra −80 give delta −380, which becomes ra 280 and delta
            // −20.
            if (abs(delta) >= 270f) {
                if (delta > 0) {
                    ra -= diffAngle
                    delta -= diffAngle
                } else {
                    ra += diffAngle
                    delta += diffAngle
                }
            }
            // Keeps |delta| at 180 or below so the needle turns the short way.
            if (abs(delta) > 180f) {
                if (delta > 0) {
                    ra -= diffAngle
                    delta -= diffAngle
                } else {
                    ra += diffAngle
                    delta += diffAngle
                }
            }
            // 400 ms per 90°, so a 135° turn takes 600 ms.
            val animDuration = (400 * delta / 90.0).absoluteValue.toLong()
            if (!needAnimator) {
                rotation = ra
            } else {
                if (valuesHolder != null) {
                    valuesHolder?.setFloatValues(rotation, ra)
                } else {
                    valuesHolder = PropertyValuesHolder.ofFloat("rotation", rotation, ra)
                }
                animator = ObjectAnimator.ofPropertyValuesHolder(this@PhMagneticNeedle, valuesHolder)
                animator?.run {
                    duration = animDuration
                    interpolator = this@PhMagneticNeedle.interpolator
                    start()
                }
                // Later turns jump straight to the angle until pageStart sets needAnimator again.
                needAnimator = false
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun pageStart() {
        super.pageStart()
        needAnimator = true
    }

    /**
     * Only vertical moves trigger a new check here.
     */
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        checkToRotate()
    }
}
