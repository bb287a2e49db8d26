/*
 * Models a flat optical element as a trapezoid whose top edge reflects light and whose left, right
 * and bottom edges absorb it. For each light segment, getCrossPoint rebuilds the four corners from
 * the current position and scale, intersects the segment with each edge, and keeps one hit in the
 * inherited lightSpotInfo, which it returns. refractionOrReflection takes such a hit: an
 * Absorption hit is passed on as zeros, while a top-edge hit sends a new line on with a slope
 * worked out from the incoming direction. Both methods write shared objects (lightSpotInfo,
 * tempPointF, the temp vectors), so each result must be used before the next call.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.optical.entity.CurveType
import com.pelbelor.courseware.optical.entity.LightSpotInfo
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.tan

@SuppressLint("ViewConstructor")
class OpFlatLens(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>, coursewareSlideView: CoursewareSlideView) :
    BaseLens(shape, params, slideViews, coursewareSlideView) {

    /**
     * Corners of the trapezoid, reset by updatePoint at the start of every getCrossPoint so they
     * follow moves and scaling.
     */
    private val lt = PointF()
    private val rt = PointF()
    private val lb = PointF()
    private val rb = PointF()

    /**
     * Uses signed double-areas: b1 and b2 tell on which side of line AB the points C and D lie, b3
     * and b4 do the same for A and B against CD. A zero product counts as a miss, so touching
     * endpoints are not hits. Example: A=(0,0), B=(10,0), C=(5,-5), D=(5,5) give b1=-50, b2=50,
     * b3=50, b4=-50, r=0.5 and the point (5,0).
     */
    private fun segmentsIntr(ax: Float, ay: Float, bx: Float, by: Float, cx: Float, cy: Float, dx: Float, dy: Float): PointF? {
        val b1 = (ax - cx) * (by - cy) - (ay - cy) * (bx - cx)
        val b2 = (ax - dx) * (by - dy) - (ay - dy) * (bx - dx)
        if ((b1 * b2) >= 0) return null
        val b3 = (cx - ax) * (dy - ay) - (cy - ay) * (dx - ax)
        val b4 = b3 + b1 - b2
        if ((b3 * b4) >= 0) return null
        val r = b3 / (b2 - b1)
        // Writes into the shared tempPointF, so the caller must copy x and y before the next call,
        // as getCrossPoint does with its x to y pairs.
        tempPointF.x = (ax + r * (bx - ax)).toFloat()
        tempPointF.y = (ay + r * (by - ay)).toFloat()
        return tempPointF
    }

    /**
     * Overwrites any earlier hit in the shared lightSpotInfo and returns true so callers can
     * assign it to their found flag.
     */
    private fun setLightSpotInfo(clx: Float, cly: Float, curveType: CurveType): Boolean {
        lightSpotInfo.crossX = clx.toFloat()
        lightSpotInfo.crossY = cly.toFloat()
        lightSpotInfo.lens = this
        lightSpotInfo.curveType = curveType
        return true
    }

    /**
     * Example: x=y=0, no offsets, gWidth=100, gHeight=50, ScaleRatio 2, lightLineYRatio 0.2, both
     * blank ratios 0.1 give lt=(20,20), rt=(180,20), lb=(0,100), rb=(200,100).
     */
    private fun updatePoint() {
        val r = groupStyle.ScaleRatio.toDouble()
        val top = y + offsetY + gHeight * r * extParams.lightLineYRatio
        val bottom = y + offsetY + gHeight * r
        val right = x + offsetX + gWidth * r
        // offsetX is left out here and added once when lt is set.
        val left = x + gWidth * r * extParams.leftBlankRatio
        lt.set((left + offsetX + 0).toFloat(), top.toFloat())
        rt.set((right - gWidth * r * extParams.rightBlankRatio).toFloat(), top.toFloat())
        lb.set((x + offsetX).toFloat(), bottom.toFloat())
        rb.set(right.toFloat(), bottom.toFloat())
    }

    override fun getCrossPoint(startX: Float, startY: Float, endX: Float, endY: Float, incidence: Boolean, lastSpotInfo: LightSpotInfo): LightSpotInfo? {
        updatePoint()
        // Only the top edge reflects; a missing intersection becomes Float.MAX_VALUE in both
        // coordinates.
        val (crossX1, crossY1) = segmentsIntr(startX, startY, endX, endY, lt.x, lt.y, rt.x, rt.y)?.run { x to y } ?: (Float.MAX_VALUE to Float.MAX_VALUE) //上，反射
        val (crossX3, crossY3) = segmentsIntr(startX, startY, endX, endY, lt.x, lt.y, lb.x, lb.y)?.run { x to y } ?: (Float.MAX_VALUE to Float.MAX_VALUE) //左，吸收
        val (crossX4, crossY4) = segmentsIntr(startX, startY, endX, endY, lb.x, lb.y, rb.x, rb.y)?.run { x to y } ?: (Float.MAX_VALUE to Float.MAX_VALUE) // 下，吸收
        val (crossX5, crossY5) = segmentsIntr(startX, startY, endX, endY, rt.x, rt.y, rb.x, rb.y)?.run { x to y } ?: (Float.MAX_VALUE to Float.MAX_VALUE) //右，吸收

        var result = false
        if (inGroup(crossX1, crossY1)) result = setLightSpotInfo(crossX1, crossY1, CurveType.Line)

        // A later edge replaces the stored hit only if it is nearer in x to the start (the bottom
        // edge in x plus y, so a vertical ray meets it before the top). It also
        // replaces it if the stored hit sits on the start point within 0.01 and this one does not,
        // which skips the surface the ray is leaving.
        if (yInGroup(crossY3)) {
            if (!result) result = setLightSpotInfo(crossX3, crossY3, CurveType.Absorption)
            else {
                val d1Frst = abs(startX - lightSpotInfo.crossX)
                val d1Scd = abs(startX - crossX3)
                val d2Frst = abs(startY - lightSpotInfo.crossY)
                val d2Scd = abs(startY - (crossY3))
                // Example: start (50,20) on the top, stored hit (50.005,20), left hit (30,60). The
                // first test fails since 0.005 is not above 20, but the stored hit lies within
                // 0.01 of the start and the new one does not, so the left hit wins.
                if (d1Frst > d1Scd && d1Scd > 0.01) result = setLightSpotInfo(crossX3, crossY3, CurveType.Absorption)
                else if (d1Frst < 0.01 && d2Frst < 0.01 && (d1Scd > 0.01 || d2Scd > 0.01)) result = setLightSpotInfo(crossX3, crossY3, CurveType.Absorption)
            }
        }
        if (yInGroup(crossY5)) {
            if (!result) result = setLightSpotInfo(crossX5, crossY5, CurveType.Absorption)
            else {
                val d1Frst = abs(startX - lightSpotInfo.crossX)
                val d1Scd = abs(startX - crossX5)
                val d2Frst = abs(startY - lightSpotInfo.crossY)
                val d2Scd = abs(startY - (crossY5))
                if (d1Frst > d1Scd && d1Scd > 0.01) result = setLightSpotInfo(crossX5, crossY5, CurveType.Absorption)
                else if (d1Frst < 0.01 && d2Frst < 0.01 && (d1Scd > 0.01 || d2Scd > 0.01)) result = setLightSpotInfo(crossX5, crossY5, CurveType.Absorption)
            }
        }
        // The bottom edge is tested by x only, the side edges by y only, the top edge by both.
        if (xInGroup(crossX4)) {
            if (!result) result = setLightSpotInfo(crossX4, crossY4, CurveType.Absorption)
            else {
                val d1Frst = abs(startX - lightSpotInfo.crossX)
                val d1Scd = abs(startX - crossX4)
                val d2Frst = abs(startY - lightSpotInfo.crossY)
                val d2Scd = abs(startY - (crossY4))
                if (d1Frst + d2Frst > d1Scd + d2Scd && d1Scd + d2Scd > 0.01) result = setLightSpotInfo(crossX4, crossY4, CurveType.Absorption)
                else if (d1Frst < 0.01 && d2Frst < 0.01 && (d1Scd > 0.01 || d2Scd > 0.01)) result = setLightSpotInfo(crossX4, crossY4, CurveType.Absorption)
            }
        }
        return if (result) lightSpotInfo else null
    }

    override fun refractionOrReflection(startX: Float, startY: Float, lightSpotInfo: LightSpotInfo, incidence: Boolean, count: Int, lightSource: BaseLightSource) {
        // An Absorption hit passes zeros, with count 0, to updateLightLine.
        if (lightSpotInfo.curveType == CurveType.Absorption) lightSource.updateLightLine(0.0f, 0.0f, 0.0f, 0, true, 0.0)
        else {
            val activeX = lightSpotInfo.crossX
            val activeY = lightSpotInfo.crossY

            // Incoming direction; tempVector2 is a vertical unit vector pointing the same vertical
            // way as the ray, since the top edge is horizontal.
            tempVector1.set(activeX - startX, activeY - startY)
            if (startY > activeY) tempVector2.set(0f, -1f)
            else tempVector2.set(0f, 1f)

            val angle1 = getAngleByVector(tempVector1, tempVector2)
            // tempVector1 is reused as the x axis only after angle1 is taken, so this order must
            // stay.
            tempVector1.set(1f, 0f)
            val angle2 = getAngleByVector(tempVector1, tempVector2)
            val resultAngle = 180.0 - angle1
            val finalNumber = angle2 - resultAngle
            // Division by 180/PI treats finalNumber as degrees; for example 45 gives about 0.785
            // radians and calK = 1, the outgoing slope.
            val calRadian = finalNumber / (180.0 / PI)
            val calK = tan(calRadian).toFloat()
            // Passes one fewer remaining step on, together with the angle in degrees.
            lightSource.updateLightLine(activeX.toFloat(), activeY.toFloat(), calK, count - 1, true, finalNumber)
        }
    }
}
