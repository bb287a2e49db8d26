/*
 * Models a rectangular tank that a traced light ray can hit. The constructor takes the tank
 * rectangle from a "waterLayer" child shape, and updateBoundary maps it to current slide
 * coordinates. getCrossPoint intersects the ray segment with the four edges, keeps one hit in the
 * shared lightSpotInfo tagged as a horizontal or vertical edge, and returns it or null.
 * refractionOrReflection applies Snell's law at that edge and passes the new start point, slope
 * and remaining level to the light source's updateLightLine, so tracing and refraction alternate
 * until the level runs out.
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

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

/**
 * 水槽
 */
@SuppressLint("ViewConstructor")
class OpGlassFlume(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: List<View>,
    coursewareSlideView: CoursewareSlideView
) : BaseLens(
    shape, params,
    slideViews, coursewareSlideView
) {

    /**
     * Tank rectangle in the shape's coordinates times the slide scaleRatio, fixed at construction;
     * updateBoundary still applies groupStyle.ScaleRatio and the view position.
     */
    val waterLeft: Float
    val waterTop: Float
    val waterWidth: Float
    val waterHeight: Float
    /**
     * Edges in slide coordinates, refreshed by updateBoundary at the start of every getCrossPoint
     * call.
     */
    var left: Float = 0F
    var right: Float = 0F
    var top: Float = 0F
    var bottom: Float = 0F

    init {
        // Falls back to the group shape itself when no child has func "waterLayer"; only the first
        // match is used.
        var shapeF: Presentation.Slide.Shape = shape
        for (s in shape.shapeList) {
            if (s.func == "waterLayer") {
                shapeF = s
                break
            }
        }

        val scaleRatio = coursewareSlideView.scaleRatio

        val shapeStyle = shapeF.shapeStyle
        waterLeft = (shapeStyle.X * scaleRatio).toFloat()
        waterTop = (shapeStyle.Y * scaleRatio).toFloat()
        // Width loses 1.5 and height 2 before flooring, e.g. Width 100 at scaleRatio 1 gives
        // floor(98.5) = 98.
        waterWidth = floor((shapeStyle.Width * scaleRatio - 1.5F).toDouble()).toFloat()
        waterHeight = floor((shapeStyle.Height * scaleRatio - 2).toDouble()).toFloat()
    }

    /**
     * Intersects segment (a,b)-(c,d) with (p,q)-(r,s) by signed triangle areas: each segment's
     * ends must lie strictly on opposite sides of the other, so touching or collinear cases give
     * null. Example: (0,0)-(10,0) with (5,-5)-(5,5) gives area_abc -50, area_abd 50, area_cda 50,
     * area_cdb -50, t 0.5, point (5,0). The result is the shared tempPointF, so it must be read
     * before the next call.
     */
    private fun segmentsIntr(
        a: Float, b: Float, c: Float, d: Float,
        p: Float, q: Float, r: Float, s: Float
    ): PointF? {
        var area_abc = (a - p) * (d - q) - (b - q) * (c - p)
        var area_abd = (a - r) * (d - s) - (b - s) * (c - r)
        if (area_abc * area_abd >= 0) {
            return null
        }
        val area_cda = (p - a) * (s - b) - (q - b) * (r - a)
        val area_cdb = area_cda + area_abc - area_abd
        if (area_cda * area_cdb >= 0) {
            return null
        }
        val t = area_cda / (area_abd - area_abc)
        tempPointF.x = (a.toDouble() + t * (c - a)).toFloat()
        tempPointF.y = (b.toDouble() + t * (d - b)).toFloat()
        return tempPointF
    }

    /**
     * Overwrites the shared lightSpotInfo with this tank as the lens and zeroed a, b, c; always
     * returns true so the result can be assigned to success.
     */
    private fun setLightSpotInfo(
        clx: Float, cly: Float, curveType: CurveType
    ): Boolean {
        lightSpotInfo.crossX = clx
        lightSpotInfo.crossY = cly
        lightSpotInfo.a = 0F
        lightSpotInfo.b = 0F
        lightSpotInfo.c = 0F
        lightSpotInfo.lens = this
        lightSpotInfo.curveType = curveType
        return true
    }

    override fun getCrossPoint(
        lx1: Float, ly1: Float, lx2: Float, ly2: Float,
        incidence: Boolean,
        lastSpotInfo: LightSpotInfo
    ): LightSpotInfo? {
        //边界
        updateBoundary()
        //检查直线与透镜组的哪条边相交
        //1、上边
        val uTempPointF = segmentsIntr(
            lx1, ly1, lx2, ly2,
            left, top, right, top
        )
        // A miss becomes Float.MAX_VALUE so the group checks below get a number, not null; values
        // are read at once because the next segmentsIntr call reuses tempPointF.
        val ux = uTempPointF?.x ?: Float.MAX_VALUE
        val uy = uTempPointF?.y ?: Float.MAX_VALUE
        //2、左边
        val lTempPointF = segmentsIntr(
            lx1, ly1, lx2, ly2,
            left, this.top, left, this.bottom
        )
        val lx = lTempPointF?.x ?: Float.MAX_VALUE
        val ly = lTempPointF?.y ?: Float.MAX_VALUE
        //3、下边
        val dTempPointF = segmentsIntr(
            lx1, ly1, lx2, ly2,
            left, this.bottom, right, this.bottom
        )
        val dx = dTempPointF?.x ?: Float.MAX_VALUE
        val dy = dTempPointF?.y ?: Float.MAX_VALUE
        //4、右边
        val rTempPointF = segmentsIntr(
            lx1, ly1, lx2, ly2,
            right, top, right, bottom
        )
        val rx = rTempPointF?.x ?: Float.MAX_VALUE
        val ry = rTempPointF?.y ?: Float.MAX_VALUE
        //上边
        var success = if (inGroup(ux, uy)) {
            // Edges are tried in the order top, left, right, bottom; a later edge replaces the
            // stored hit only by the distance rules below.
            setLightSpotInfo(ux, uy, CurveType.HorizonLine)
        } else {
            false
        }
        //左边
        if (yInGroup(ly)) {
            success = if (!success) {
                setLightSpotInfo(lx, ly, CurveType.VerticalLine)
            } else {
                // The new hit wins when it is closer to the ray start in x but more than 0.01 from
                // it, e.g. start x 0, stored x 50, new x 20. If the stored hit sits on the start
                // point (within 0.01 in x and y), any hit away from the start replaces it, so the
                // ray does not stop on the edge it just left.
                var dx1: Float = Math.abs(lx1 - lightSpotInfo.crossX)
                var dx2 = Math.abs(lx1 - lx)
                val dy1 = Math.abs(ly1 - lightSpotInfo.crossY)
                val dy2 = Math.abs(ly1 - ly)
                if (dx1 > dx2 && dx2 > 0.01) {
                    setLightSpotInfo(lx, ly, CurveType.VerticalLine)
                } else if (dx1 < 0.01 && dy1 < 0.01) {
                    if (dx2 > 0.01 || dy2 > 0.01) {
                        setLightSpotInfo(lx, ly, CurveType.VerticalLine)
                    } else {
                        success
                    }
                } else {
                    success
                }
            }
        }
        //右边
        if (yInGroup(ry)) {
            success = if (!success) {
                setLightSpotInfo(rx, ry, CurveType.VerticalLine)
            } else {
                var dx1: Float = Math.abs(lx1 - lightSpotInfo.crossX)
                var dx2 = Math.abs(lx1 - rx)
                val dy1 = Math.abs(ly1 - lightSpotInfo.crossY)
                val dy2 = Math.abs(ly1 - ry)
                if (dx1 > dx2 && dx2 > 0.01) {
                    setLightSpotInfo(rx, ry, CurveType.VerticalLine)
                } else if (dx1 < 0.01 && dy1 < 0.01) {
                    if (dx2 > 0.01 || dy2 > 0.01) {
                        setLightSpotInfo(rx, ry, CurveType.VerticalLine)
                    } else {
                        success
                    }
                } else {
                    success
                }
            }
        }
        //下边
        if (xInGroup(dx)) {
            success = if (!success) {
                setLightSpotInfo(dx, dy, CurveType.HorizonLine)
            } else {
                var dx1: Float = Math.abs(lx1 - lightSpotInfo.crossX)
                var dx2 = Math.abs(lx1 - dx)
                val dy1 = Math.abs(ly1 - lightSpotInfo.crossY)
                val dy2 = Math.abs(ly1 - dy)
                if (dx1 > dx2 && dx2 > 0.01) {
                    setLightSpotInfo(dx, dy, CurveType.HorizonLine)
                } else if (dx1 < 0.01 && dy1 < 0.01) {
                    if (dx2 > 0.01 || dy2 > 0.01) {
                        setLightSpotInfo(dx, dy, CurveType.HorizonLine)
                    } else {
                        success
                    }
                } else {
                    success
                }
            }
        }
        return if (success) lightSpotInfo else null
    }

    override fun refractionOrReflection(
        lx1: Float, ly1: Float, lightSpotInfo: LightSpotInfo,
        lastIncidence: Boolean, level: Int, lightSource: BaseLightSource
    ) {
        val px = lightSpotInfo.crossX
        val py = lightSpotInfo.crossY
        val x = px - lx1
        val y = py - ly1
        tempVector1.set(x, y)
        // tempVector2 is the ray's component along the edge normal, so alphaAngle is the incidence
        // angle in degrees.
        if (lightSpotInfo.curveType == CurveType.VerticalLine) {
            tempVector2.set(x, 0F)
        } else if (lightSpotInfo.curveType == CurveType.HorizonLine) {
            tempVector2.set(0F, y)
        }
        val alphaAngle =
            getAngleByVector(tempVector1, tempVector2).toDouble()
        // The index depends on lastIncidence, the side the ray arrives from.
        val n = if (lastIncidence) {
            1.513
        } else {
            0.66093853271645740633977675978091
        }
        // Example: alphaAngle 30 with n 1.513 gives sinBeta 0.330 and gamma about 19.3 degrees;
        // alphaAngle 60 with the other value gives sinBeta above 1, so asin returns NaN.
        val sinBeta = sin(alphaAngle / 180 * Math.PI) / n
        val gamma = asin(sinBeta) * 180 / Math.PI
        // tempVector1 is reused only after alphaAngle has been taken from it, now to measure the
        // normal's angle from the x axis.
        tempVector1.set(1F, 0F)
        val alpha = getAngleByVector(tempVector1, tempVector2)
        val i = level - 1
        var incidence = !lastIncidence
        val beta: Double
        val k: Float
        // NaN marks total reflection: incidence is forced to false and beta uses 180 - alphaAngle
        // instead of gamma.
        if (abs(gamma) > 90 || gamma.isNaN()) {
            incidence = false//全反射
            beta = alpha - (180 - alphaAngle)
            k = tan(beta / 180 * Math.PI).toFloat()
        } else {
            beta = alpha - gamma
            k = tan(beta / 180 * Math.PI).toFloat()
        }
        // The light source traces the next segment from the hit point with slope k and level i.
        lightSource.updateLightLine(
            px, py, k, i,
            incidence, beta
        )
    }

    /**
     * Uses the view's current position, offsets and group scale, so a moved or rescaled tank is
     * hit where it is drawn.
     */
    fun updateBoundary() {
        left = (x + offsetX + waterLeft * groupStyle.ScaleRatio)
            .toFloat()
        top = (y + offsetY + waterTop * groupStyle.ScaleRatio)
            .toFloat()
        right = (left + (waterWidth * groupStyle.ScaleRatio)).toFloat()
        bottom = (top + (waterHeight * groupStyle.ScaleRatio)).toFloat()
    }
}
