/*
 * Models a triangular prism for ray tracing: it finds where a light segment meets one of its three
 * edges and then bends or reflects the ray there. The init block draws the triangle outline in
 * local coordinates. Each getCrossPoint call recomputes the inset vertices in parent coordinates
 * through updateLocation and writes the chosen crossing into the shared lightSpotInfo.
 * refractionOrReflection reads that crossing and its edge line back, applies Snell's law with
 * index 1.513, and passes the outgoing point and slope to the light source.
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
import kotlin.math.sin

/**
 * 三棱镜
 */
@SuppressLint("ViewConstructor")
class OpTriplePrism(shape: Presentation.Slide.Shape,
                    params: FrameLayout.LayoutParams,
                    slideViews: MutableList<View>,
                    coursewareSlideView: CoursewareSlideView) : BaseLens(shape, params, slideViews, coursewareSlideView) {

    init {
        outline.reset()
        outline.moveTo((gWidth / 2f).toFloat(), 0f)
        outline.lineTo(0f, gHeight.toFloat())
        outline.lineTo(gWidth.toFloat(), gHeight.toFloat())
        outline.close()
    }

    /**
     * Vertices in parent coordinates, inset by offsetX and offsetY; they only hold current values
     * after updateLocation.
     */
    private val pTop = PointF()
    private val pLeft = PointF()
    private val pRight = PointF()

    /**
     * Stores the crossing and its edge as the line a*x + b*y + c = 0; it always returns true, so
     * callers assign its result to spotFinded.
     */
    private fun setLightSpotInfo(
        clx: Float,
        cly: Float,
        a: Float,
        b: Float,
        c: Float,
                                ): Boolean {
        lightSpotInfo.crossX = clx
        lightSpotInfo.crossY = cly
        lightSpotInfo.a = a
        lightSpotInfo.b = b
        lightSpotInfo.c = c
        lightSpotInfo.lens = this
        lightSpotInfo.curveType = CurveType.Line
        return true
    }

    private fun updateLocation() {
        pTop.set((x + gWidth / 2f).toFloat(), (y + offsetY).toFloat())
        pLeft.set((x + offsetX).toFloat(), (y + gHeight - offsetY).toFloat())
        pRight.set((x + gWidth - offsetX).toFloat(), (y + gHeight - offsetY).toFloat())
    }

    override fun getCrossPoint(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        incidence: Boolean,
        lastSpotInfo: LightSpotInfo,
                              ): LightSpotInfo? {
        updateLocation()
        var spotFinded = false
        var crossLeftX: Float = 0f
        var crossLeftY: Float = 0f
        var crossRightX: Float = 0f
        var crossRightY: Float = 0f
        var crossBottomX: Float = 0f
        var crossBottomY: Float = 0f

        //左边所在直线方程系数
        val kLeftLens = (pTop.y - pLeft.y) / (pTop.x - pLeft.x)
        // The left edge is y = kLeftLens*x + cLeftLens through the apex. E.g. x = y = 0, gWidth
        // 200, gHeight 100 and zero offsets give pTop (100,0) and pLeft (0,100), so k = -1 and c =
        // 100; the right edge gets k = 1 and c = -100.
        val cLeftLens = -1f * (kLeftLens * pTop.x + pTop.y * (-1f))
        //右边所在直线方程系数
        val kRightLens = (pTop.y - pRight.y) / (pTop.x - pRight.x)
        val cRightLens = -1f * (pTop.x * kRightLens + pTop.y * (-1f))
        // A horizontal ray outside the prism's vertical span cannot hit it. Inside, each side
        // solves x = (y - c)/k, e.g. y = 50 above gives 50 on the left and 150 on the right.
        if (endY == startY) {
            if (endY < pTop.y || endY > pLeft.y) {
                return null
            }
            //水平光线不与底边相交
            crossBottomX = Float.MAX_VALUE
            crossBottomY = Float.MAX_VALUE
            crossRightX = -1f * (endY * (-1f) + cRightLens) / kRightLens
            crossRightY = endY
            crossLeftX = -1f * (endY * (-1f) + cLeftLens) / kLeftLens
            crossLeftY = endY
        } else if (startX == endX) {
            //竖直光线
            crossBottomX = startX
            // This case avoids the infinite slope; the bottom edge is the line y = pLeft.y.
            crossBottomY = pLeft.y
            crossLeftX = startX
            crossLeftY = kLeftLens * startX + cLeftLens
            crossRightX = startX
            crossRightY = kRightLens * startX + cRightLens
        } else {
            //直线方程系数
            val kLine = (startY - endY) / (startX - endX)
            val bLine = startY - kLine * startX

            //底边交点
            crossBottomX = -1f * (bLine * (-1f) + pLeft.y) / (0f + kLine * (-1f))
            crossBottomY = kLine * crossBottomX + bLine
            //左边交点
            crossLeftX = -1f * (bLine * (-1f) + cLeftLens) / (kLeftLens + kLine * (-1f))
            crossLeftY = kLine * crossLeftX + bLine
            //右边交点
            crossRightX = -1f * (bLine * (-1f) + cRightLens) / (kRightLens + kLine * (-1f))
            crossRightY = kLine * crossRightX + bLine
        }

        // Padded by 0.01 so a crossing exactly at an end of the segment still counts; together
        // with betweenY this keeps only crossings inside the segment's bounding box.
        val betweenX = if (startX > endX) {
            endX - 0.01..startX + 0.01
        } else {
            startX - 0.01..endX + 0.01
        }
        val betweenY = if (startY > endY) {
            endY - 0.01..startY + 0.01
        } else {
            startY - 0.01..endY + 0.01
        }

        val inGroupCrossBottom = xInGroup(crossBottomX)
        val inGroupCrossLeft = inGroup(crossLeftX, crossLeftY)
        val inGroupCrossRight = inGroup(crossRightX, crossRightY)
        // A crossing must also pass xInGroup for the bottom or inGroup for the sides.
        val inBetweenBottom = inGroupCrossBottom && (crossBottomX.toDouble() in betweenX && crossBottomY.toDouble() in betweenY)
        val inBetweenLeft = inGroupCrossLeft && (crossLeftX.toDouble() in betweenX && crossLeftY.toDouble() in betweenY)
        val inBetweenRight = inGroupCrossRight && (crossRightX.toDouble() in betweenX && crossRightY.toDouble() in betweenY)


        // The bottom is tried first and is kept unless a side crossing wins the rule below.
        if (inBetweenBottom) {//底边片
            spotFinded = setLightSpotInfo(
                crossBottomX, crossBottomY, a = 0f, b = -1f, c = pLeft.y
                                         )
        }
        // When several faces are hit, a crossing replaces the stored one if it is nearer the start
        // in x plus y. A crossing within 0.01 of the start is ignored, so a ray leaving a face does
        // not hit it again. If the stored crossing sits on the start itself, any distinct crossing
        // replaces it.
        if (inBetweenLeft) {//左边片
            if (!spotFinded) {
                spotFinded = setLightSpotInfo(
                    crossLeftX, crossLeftY, a = kLeftLens, b = -1f, c = cLeftLens
                                             )
            } else {
                val curXDiff = abs(startX - lightSpotInfo.crossX) //当前找到的解x轴差
                val selectedXDiff = abs(startX - crossLeftX) //点选择之后x差
                val curYDiff = abs(startY - lightSpotInfo.crossY)
                val selectedYDiff = abs(startY - crossLeftY)
                if (curXDiff + curYDiff > selectedXDiff + selectedYDiff && selectedXDiff + selectedYDiff > 0.01) { //找x更近的点
                    spotFinded = setLightSpotInfo(
                        crossLeftX, crossLeftY, a = kLeftLens, b = -1f, c = cLeftLens
                                                 )
                } else if (curXDiff < 0.01 && curYDiff < 0.01 && (selectedXDiff > 0.01 || selectedYDiff > 0.01)) {//x相等，找y更近的点
                    spotFinded = setLightSpotInfo(
                        crossLeftX, crossLeftY, a = kLeftLens, b = -1f, c = cLeftLens
                                                 )
                }
            }

        }
        if (inBetweenRight) {//右边片
            if (!spotFinded) {
                spotFinded = setLightSpotInfo(
                    crossRightX, crossRightY, a = kRightLens, b = -1f, c = cRightLens
                                             )
            } else {
                val curXDiff = abs(startX - lightSpotInfo.crossX) //当前找到的解x轴差
                val selectedXDiff = abs(startX - crossRightX) //点选择之后x差
                val curYDiff = abs(startY - lightSpotInfo.crossY)
                val selectedYDiff = abs(startY - crossRightY)
                if (curXDiff + curYDiff > selectedXDiff + selectedYDiff && selectedXDiff + selectedYDiff > 0.01) { //找x更近的点
                    spotFinded = setLightSpotInfo(
                        crossRightX, crossRightY, a = kRightLens, b = -1f, c = cRightLens
                                                 )
                } else if (curXDiff < 0.01 && curYDiff < 0.01 && (selectedXDiff > 0.01 || selectedYDiff > 0.01)) {//x相等 找y更近的点
                    spotFinded = setLightSpotInfo(
                        crossRightX, crossRightY, a = kRightLens, b = -1f, c = cRightLens
                                                 )
                }
            }

        }

        // The returned object is the lightSpotInfo field, which the next call overwrites in place.
        return if (spotFinded) {
            lightSpotInfo
        } else {
            null
        }
    }

    override fun refractionOrReflection(
        startX: Float,
        startY: Float,
        lightSpotInfo: LightSpotInfo,
        incidence: Boolean,
        count: Int,
        lightSource: BaseLightSource,
                                       ) {
        val cx = lightSpotInfo.crossX
        val cy = lightSpotInfo.crossY
        tempVector1.set(cx - startX, cy - startY)
        val a = lightSpotInfo.a
        val b = lightSpotInfo.b
        val c = lightSpotInfo.c
        // a == 0 marks the bottom edge. The normal follows the direction of travel, pointing up
        // when the start lies below the crossing.
        if (a == 0f) { //底边
            if (startY > cy) {
                tempVector2.set(
                    0f,
                    -1f,
                               )
                //法线竖直向上
            } else {
                tempVector2.set(
                    0f,
                    1f,
                               )
                //法线竖直向下
            }
        } else { //左、右边 //左右两边的b都不为0
            // Projects the start onto the normal line through the crossing, b*x - a*y + dk = 0,
            // then takes the crossing minus that foot. The result lies along the edge normal and
            // points the same way as the ray, as in the bottom case.
            val dk = a * cy - b * cx
            val a1 = -a * -a + b * b
            tempVector2.set(
                cx - (-a * -a * startX - b * -a * startY - b * dk) / a1,   //由交点和起点求法线方向
                cy - (b * b * startY - b * -a * startX - (-a) * dk) / a1
                           )
        }

        //入射线与法线夹角
        val normalAngle = getAngleByVector(
            tempVector1,
            tempVector2
                                          )
        // Snell's law with index 1.513: entering divides the sine by it and leaving multiplies.
        // E.g. 30° entering gives asin(0.5/1.513), about 19.3°; 45° leaving gives a sine of 1.07,
        // so asin returns NaN.
        val theta2 =
            if (incidence) Math.asin(sin((normalAngle / 180) * PI) / 1.513) * 180 / (PI)
            else Math.asin(sin((normalAngle / 180) * PI) / (1f / 1.513)) * 180 / (PI)

        val refractionB = count - 1
        //水平向右的方向
        tempVector1.set(1f, 0f)

        //法线与水平线右侧夹角
        val horizonLineAngle = getAngleByVector(
            tempVector1,
            tempVector2
                                               )
        //入射线修正
        var internalLine = !incidence
        val calAngle: Double
        val theta2Angle: Float
        // theta2 != theta2 is the NaN test: past the critical angle asin(1/1.513), about 41.4°,
        // the ray reflects and is not marked internal.
        if (abs(theta2) > 90 || theta2 != theta2) {
            //全反射
            internalLine = false
            calAngle = horizonLineAngle - (180 - normalAngle)
            theta2Angle = Math.tan(calAngle / 180 * Math.PI).toFloat()
        } else {
            // The outgoing direction is the normal's angle from the positive x axis minus the
            // refraction angle, and its tangent is the slope passed on.
            calAngle = horizonLineAngle - theta2
            theta2Angle = Math.tan(calAngle / 180 * Math.PI).toFloat()
        }

        lightSource.updateLightLine(
            cx,
            cy,
            theta2Angle,
            refractionB,
            internalLine,
            calAngle
                                   )
    }
}
