/*
 * A stand whose pivot can hold one dielectric rod. hangRodUp places the rod's centre on the pivot
 * and stores that offset. The overridden setTranslationX and setTranslationY then carry the rod
 * along until unHandRod clears the offsets. getForceVector sums the charge forces of the other
 * charged triboelectrification elements at the pivot. checkFriction asks a charged hanging rod to
 * re-check its rotation.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.PointF
import android.graphics.Region
import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

import kotlin.Pair
import kotlin.math.pow
import kotlin.math.sqrt

class PhPivotingBrackets(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>?,
                         coursewareSlideView: CoursewareSlideView)
    : BaseTriboelectrification(shape, params, slideViews, coursewareSlideView) {

    /**
     * Local pivot, computed as size × slide ratio × pivotPointRatio × ScaleRatio; for example, 100
     * · 2 · 0.5 · 0.8 = 80.
     */
    val pivotPoint = PointF()
    var hangingDielectricRod: BaseDielectricRod? = null
    /**
     * Offsets of the hanging rod from the stand's translation, kept so the rod moves with the
     * stand.
     */
    var hangingRodTranslationX : Float = 0f
    var hangingRodTranslationY : Float = 0f


    init {
        val elexp = shape.extensionStyle.electricalExp
        val pivotPointRatio = elexp.pivotPointRatio
        shape.shapeStyle.run {
            val ratio = coursewareSlideView.getScaleRatio()
            val x = this.Width * ratio * pivotPointRatio.x
            val y = this.Height * ratio * pivotPointRatio.y
            pivotPoint.set((x * this.ScaleRatio).toFloat(), (y * this.ScaleRatio).toFloat())
        }
    }

    fun hangRodUp(rod: BaseDielectricRod) {
        // Any rod already hanging is released first, so only one rod hangs at a time.
        hangingDielectricRod?.unHangUp()
        rod.hangUP(this)
        hangingDielectricRod = rod

        val rodTranslate = rod.getTranslate()
        val rodCenterPoint = rod.centerPoint

        val pivotTranslate = getTranslate()
        // Subtracting translationX from getTranslate gives the untranslated positions, so rodDiff
        // is the layout gap between the pivot and the rod centre. Adding the stand's translation
        // then puts the rod centre on the pivot, up to the Int truncation in getTranslate.
        val rodDiffX = pivotTranslate.first - this.translationX + pivotPoint.x -
                (rodTranslate.first - rod.translationX + rodCenterPoint.x)
        val rodDiffY = pivotTranslate.second - this.translationY + pivotPoint.y -
                (rodTranslate.second - rod.translationY + rodCenterPoint.y)
        hangingRodTranslationX = rodDiffX
        hangingRodTranslationY = rodDiffY
        rod.translationX = rodDiffX + this.translationX
        rod.translationY = rodDiffY + this.translationY
        checkFriction()
    }

    /**
     * Top-left of the scaled drawing in slide coordinates, truncated to whole pixels.
     */
    override fun getTranslate(): Pair<Int, Int> {
        val x = this.params.leftMargin + this.translationX + offsetX
        val y = this.params.topMargin + this.translationY + offsetY
        return Pair(x.toInt(), y.toInt())
    }

    /**
     * Clears only this stand's record and does not call the rod's unHangUp.
     */
    fun unHandRod(){
        hangingDielectricRod = null
        hangingRodTranslationX = 0f
        hangingRodTranslationY = 0f
    }

    override fun bringToFront() {
        super.bringToFront()
        // Keeps the rod drawn above the stand.
        hangingDielectricRod?.bringToFront()
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        hangingDielectricRod?.translationX = translationX + hangingRodTranslationX
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        hangingDielectricRod?.translationY = translationY + hangingRodTranslationY
    }

    override fun checkFriction() {
        super.checkFriction()
        // With no rod the comparison is null != 0, which is true, but the safe call then does
        // nothing.
        if(hangingDielectricRod?.focusPoint?.chargeCount != 0) {
            hangingDielectricRod?.checkToRotate()
        }
    }

    /**
     * Tests the pivot in slide coordinates, using truncated translation.
     */
    fun pivotPointIncluded(region: Region): Boolean {
        val tr = getTranslate()
        return region.contains((pivotPoint.x + tr.first).toInt(),
                (pivotPoint.y + tr.second).toInt())
    }

    /**
     * Same slide position as pivotPointIncluded uses, but left as floats.
     */
    fun getAbsolutePivotPoint(): Pair<Float, Float> {
        return Pair((pivotPoint.x + params.leftMargin + this.translationX + offsetX).toFloat(),
                (pivotPoint.y + params.topMargin + this.translationY + offsetY).toFloat())
    }

    /**
     * Sums the electrostatic forces of the other charged elements acting on the
     * pivot point; returns null when the hanging rod carries no charge or no force results.
     */
    fun getForceVector(): PointF? {
        val pivotHangRod = hangingDielectricRod
        if(pivotHangRod == null || pivotHangRod.focusPoint == null) {
            return null
        }
        val rodFocusPoint = pivotHangRod.focusPoint
        if(rodFocusPoint?.chargeCount == 0){
            return null
        }
        val chargeCount = rodFocusPoint?.chargeCount ?: 0

        val translate = getTranslate()
        val absPivotPoint = PointF(translate.first + pivotPoint.x, translate.second + pivotPoint.y)
        val forceVector = PointF()
        triboelectrificationElements.forEach {
            if(it == pivotHangRod) {
                return@forEach
            }
            val fp = it.focusPoint ?: return@forEach
            val cc = fp.chargeCount
            if(cc == 0){
                return@forEach
            }
            val ttt = it.getTranslate()
            val itpoint = fp.point
            // The element's focus point is scaled by its own ScaleRatio and then placed at its
            // translation.
            val ktx = itpoint.x * it.shape.shapeStyle.ScaleRatio
            val kty = itpoint.y * it.shape.shapeStyle.ScaleRatio
            val itx = ktx + ttt.first
            val ity = kty + ttt.second
            val k = 1000
            val distDx = itx.toFloat() - absPivotPoint.x
            val distDy = ity.toFloat() - absPivotPoint.y
            var dist = sqrt(distDx.pow(2) + distDy.pow(2))
            // Clamping the distance to 50 bounds the force from an element sitting on or near the
            // pivot.
            if(dist < 50f){
                dist = 50f
            }
            // Multiplied by the offset, this gives a magnitude of 1000·q1·q2 / d². Fur and silk
            // are also divided by d/5, so at d = 100 their pull is 20 times weaker.
            var factor = (k * chargeCount * cc).toFloat() / dist.pow(3)
            if(it is PhFur || it is PhSilk){
                factor /= dist/5
            }
            forceVector.x += factor * distDx
            forceVector.y += factor * distDy
        }
        if(forceVector.equals(0f,0f)){
            return null
        }
        // The offset points from the pivot to the element, so negating makes like charges push
        // away and opposite charges pull.
        forceVector.x = -forceVector.x
        forceVector.y = -forceVector.y
        return forceVector
    }

}
