/*
 * Lets an insulating rod hang on a pivoting bracket and tilt, and passes its charge on to
 * conductors it overlaps. When a touch ends, the rod finds a bracket whose pivot point lies near
 * its own centre and hangs on it, or it unhangs and its rotation resets. Once hung, the rod
 * rotates by the angle between the bracket's force vector and the line from its centre to its
 * focus point. During friction checks it gives each overlapping conductor its own element lists if
 * that conductor has none, then has that conductor run its charge transfer.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.PointF
import android.graphics.Region
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

open class BaseDielectricRod(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>, coursewareSlideView: CoursewareSlideView) :
        BaseTriboelectrification(shape, params, slideViews, coursewareSlideView) {
    /**
     * The bracket this rod hangs on; null means it hangs free, which is what isHangingUp reports.
     */
    private var pivotingBracket: PhPivotingBrackets? = null
    private val pivotingBrackets = mutableListOf<PhPivotingBrackets>()

    private fun getDis(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))
    }

    /**
     * Compares the rod's on-screen centre (centre point plus margins, translation and offset) with
     * each bracket's absolute pivot point. The first bracket within range gets the rod, otherwise
     * the rod is unhung.
     */
    private fun checkToHangUpByDistance(): Boolean {
        //绝对坐标
        val absoluteX = centerPoint.x + params.leftMargin + translationX + offsetX
        val absoluteY = centerPoint.y + params.topMargin + translationY + offsetY
        // The range is half of centerPoint.x; for example, a centre x of 100 hangs the rod when a
        // pivot lies under 50 pixels away.
        val minDis = centerPoint.x / 2f
        for (pivoting in pivotingBrackets) {
            val pivotPoint = pivoting.getAbsolutePivotPoint()
            val getDis = getDis(pivotPoint.first, pivotPoint.second, absoluteX.toFloat(), absoluteY.toFloat())
            if (getDis < minDis) {
                //在支架上方
                pivoting.hangRodUp(this@BaseDielectricRod)
                return true
            }
        }
        unHangUp()
        return false
    }

    private fun checkToHangUpByRegion(): Boolean {
        val absoluteRegion = this@BaseDielectricRod.getRegion()
        val translate = this@BaseDielectricRod.getTranslate()
        absoluteRegion.translate(translate.first, translate.second)
        try {
            val brackets = pivotingBrackets.lastOrNull() {
                it.pivotPointIncluded(absoluteRegion)
            }
            //在支架上方
            if (brackets != null) {
                brackets.hangRodUp(this@BaseDielectricRod)
                return true
            }
            val pivotPoint = this.centerPoint
            unHangUp()
        } catch (e: Exception) {
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                // The hang check runs on release, before the event goes on to the normal dispatch.
                checkToHangUpByDistance()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Tells the bracket to let go, clears the link and sets the rod level again with
     * rotationView(0f).
     */
    fun unHangUp() {
        pivotingBracket?.unHandRod()
        pivotingBracket = null
        rotationView(0f)
    }

    fun hangUP(pivotingBracket: PhPivotingBrackets) {
        this.pivotingBracket = pivotingBracket
    }

    //是否挂起
    fun isHangingUp(): Boolean {
        return pivotingBracket != null
    }

    /**
     * Returns the angle from c2's direction to c1's in degrees; c1 = (1,0) and c2 = (0,1) give 0 −
     * 90 = −90.
     */
    private fun getRotateAngle(c1: PointF, c2: PointF): Double {
        val atan1 = Math.atan2(c1.y.toDouble(), c1.x.toDouble()).toFloat()
        val atan2 = Math.atan2(c2.y.toDouble(), c2.x.toDouble()).toFloat()
        return (atan1 - atan2) * 180 / Math.PI
    }

    private fun initPivotingBrackets() {
        //初始化位置 只初始化1次
        if (pivotingBrackets.size == 0) {
            // Brackets are looked up only while the list is empty, so a slide with none is scanned
            // again on each call.
            for (i in 0 until coursewareSlideView.childCount) {
                val view = coursewareSlideView.getChildAt(i)
                if (view is PhPivotingBrackets) {
                    pivotingBrackets.remove(view)
                    pivotingBrackets.add(view)
                }
            }
        }
    }

    /**
     * Adds a tilt of 50·|sin(angle)| to the rotation: 90° gives rotationX 50, 30° gives 25, 0°
     * gives none.
     */
    fun rotationView(angle: Float) {
        rotation = angle
        rotationX = 50.0f * abs(sin(angle * Math.PI / 180.0).toFloat())
    }

    fun checkToRotate() {
        // Returns early when the rod has no bracket.
        val pivotingBracket = pivotingBracket?.getForceVector() ?: return
        val focusPoint = focusPoint.point
        // Second vector runs from the rod's centre to its focus point; the result is reduced to
        // (−360, 360) by % 360.
        val rotateAngle = getRotateAngle(pivotingBracket, PointF((focusPoint.x - centerPoint.x), (focusPoint.y - centerPoint.y)))
        val angle = rotateAngle.toFloat() % 360

        rotationView(angle)
    }

    /**
     * Gives each overlapping conductor its list of elements the first time it meets a rod, then
     * runs that conductor's charge check at once.
     */
    override fun checkFriction() {
        super.checkFriction()
        initPivotingBrackets()
        val absoluteRegion = this.getAbsoluteRegion()
        conductiveElements.forEach {
            if (!it.getIntersectRegion(absoluteRegion).isEmpty) {
                if (it.triboelectrificationElements.isEmpty()) {
                    // The conductor gets this rod's friction list without itself, with this rod
                    // added.
                    it.triboelectrificationElements.addAll(this@BaseDielectricRod.triboelectrificationElements)
                    //移除自己
                    it.triboelectrificationElements.remove(it)
                    it.triboelectrificationElements.add(this)
                }
                if (it.conductiveElements.isEmpty()) {
                    it.conductiveElements.addAll(this@BaseDielectricRod.conductiveElements)
                    //移除自己
                    it.conductiveElements.remove(it)
                }
                // The conductor's rod list is this rod's list plus this rod.
                if (it.dielectricRods.isEmpty()) {
                    it.dielectricRods.addAll(this@BaseDielectricRod.dielectricRods)
                    it.dielectricRods.add(this)
                }
                it.checkToTransferCharge()
            }
        }
        absoluteRegion.setEmpty()
    }
}
