/*
 * Models a convex lens as the overlap of two equal circles and traces a ray segment through it.
 * init builds outline and the scaled hit region. leftCircle and rightCircle recompute each
 * circle's screen centre and scaled radius on every call, and getCrossPoint and inGroup both read
 * them. getCrossPoint stores one arc hit in the shared lightSpotInfo, chosen by whether the ray is
 * entering. refractionOrReflection then bends the ray at that hit and passes the new line to
 * lightSource.updateLightLine.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Path
import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.optical.entity.CurveType
import com.pelbelor.courseware.optical.entity.LightSpotInfo
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * 凸透镜,左右两边顶点为center
 */
@SuppressLint("ViewConstructor")
class OpConvexLens(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: MutableList<View>,
    coursewareSlideView: CoursewareSlideView
) :
    BaseLens(shape, params, slideViews, coursewareSlideView) {

    ///球面半径
    val radius = (gWidth * extParams.radiusPerWidthRatio).toDouble()
    /**
     * The left circle's centre sits one radius left of gWidth, so its arc touches x = gWidth. The
     * right circle's centre at x = radius makes its arc touch x = 0. For example, gWidth 40 and
     * radius 100 give centres −60 and 100, whose overlap spans x 0..40.
     */
    val leftCenterX = gWidth.toDouble() - radius
    val centerY = gHeight / 2.0

    ///左、右圆心 r;
    val leftCircleInfo = Array(3) { 0.0 }
    /**
     * Each holds [centre x, centre y, scaled radius] in screen coordinates, and
     * leftCircle/rightCircle rewrite all three slots on each call.
     */
    val rightCircleInfo = Array(3) { 0.0 }

    /**
     * outline becomes the unscaled intersection of the two circles. rightCircleRec is then reused
     * for the scaled copy that feeds scaledRegion.
     */
    init {
        //取两个圆相交的部分
        outline.reset()
        outline.addCircle(leftCenterX.toFloat(), centerY.toFloat(), radius.toFloat(), Path.Direction.CW)
        val rightCircleRec = Path().apply {
            addCircle(radius.toFloat(), centerY.toFloat(), radius.toFloat(), Path.Direction.CW)
        }
        //相交
        outline.op(rightCircleRec, Path.Op.INTERSECT)

        //缩放
        rightCircleRec.apply {
            reset()
            addPath(outline)
            transform(tempMatrix.apply {
                setScale(groupStyle.ScaleRatio.toFloat(), groupStyle.ScaleRatio.toFloat())
            })

        }
        // Clipped to the scaled size.
        scaledRegion.setPath(
            rightCircleRec,
            Region(
                0,
                0,
                ceil(gWidth * groupStyle.ScaleRatio).toInt(),
                ceil(gHeight * groupStyle.ScaleRatio).toInt()
            )
        )
    }

    /**
     * 左边圆圆心坐标
     */
    fun leftCircle(): Array<Double> {
        // The same array is returned and updated in place on each call. For example, x 200,
        // leftCenterX −60, scale 1 and offsetX 0 give centre x 140.
        leftCircleInfo[0] = (x + leftCenterX * groupStyle.ScaleRatio) + offsetX
        leftCircleInfo[1] = y + centerY * groupStyle.ScaleRatio + offsetY
        leftCircleInfo[2] = radius * groupStyle.ScaleRatio
        return leftCircleInfo
    }

    /**
     * 设置相交点信息
     */
    private fun setLightSpotInfo(
        clx: Float,
        cly: Float,
        circle: Array<Double>?,
        curveType: CurveType
    ): Boolean {
        // Fills lightSpotInfo in place; the return value is always true, and getCrossPoint ignores
        // it.
        lightSpotInfo.crossX = clx
        lightSpotInfo.crossY = cly
        if (circle != null) {
            lightSpotInfo.a = circle[0].toFloat()
            lightSpotInfo.b = circle[1].toFloat()
            lightSpotInfo.c = circle[2].toFloat()
        }
        lightSpotInfo.lens = this
        lightSpotInfo.curveType = curveType

        return true
    }

    /**
     * 获取光线与透镜的交点
     */
    override fun getCrossPoint(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        incidence: Boolean,
        lastSpotInfo: LightSpotInfo
    ): LightSpotInfo? {
        //光线方程: k * x + c * y + b = 0
        var k: Double //光线的k值。
        var b: Double //光线的b值
        var c: Double //光线方程中y的系数

        // Same ray form as the concave lens: k*x + c*y + b = 0, with c 0 for a vertical ray and k
        // 0 for a horizontal one.
        if (startX == endX) { //光线垂直于x轴
            k = -1.0
            b = startX.toDouble()
            c = 0.0
        } else if (startY == endY) { //光线平行于x轴。
            k = 0.0
            b = startY.toDouble()
            c = -1.0
        } else {
            k = ((startY - endY) / (startX - endX)).toDouble() //计算光线的斜率
            b = startY - k * startX //计算光线的b值。
            c = -1.0
        }

        val leftCircleInfo = leftCircle()
        var leftCircleX = 0f
        var leftCircleY = 0f
        // leftBeTrue and rightBeTrue record only whether getCircleCrossPoint returned a point;
        // this method applies no further range or membership test.
        var leftBeTrue = false
        val leftCircleCrossPoint = getCircleCrossPoint(
            k,
            c,
            b,
            leftCircleInfo,
            startX,
            startY,
            endX,
            endY,
            lastSpotInfo
        )
        if (leftCircleCrossPoint != null) {
            leftCircleX = leftCircleCrossPoint.x
            leftCircleY = leftCircleCrossPoint.y
            leftBeTrue = true
        }

        val rightCircleInfo = rightCircle()
        var rightCircleX = 0f
        var rightCircleY = 0f
        var rightBeTrue = false
        val rightCircleCrossPoint = getCircleCrossPoint(
            k,
            c,
            b,
            rightCircleInfo,
            startX,
            startY,
            endX,
            endY,
            lastSpotInfo
        )
        if (rightCircleCrossPoint != null) {
            rightCircleX = rightCircleCrossPoint.x
            rightCircleY = rightCircleCrossPoint.y
            rightBeTrue = true
        }

        if (!leftBeTrue && !rightBeTrue) return null

        // With two hits, an entering ray takes the one nearer the start in x and an exiting ray
        // the one farther away. Only x distance is compared, so a tie (e.g. a vertical ray) goes
        // to the right circle. Example: start x 250, left hit x 240, right hit x 200; entering
        // picks 240 (LensLeft) and exiting picks 200 (LensRight).
        if (leftBeTrue && rightBeTrue) {
            if (incidence) {
                if (abs(startX - leftCircleX) < abs(startX - rightCircleX)) {
                    setLightSpotInfo(leftCircleX, leftCircleY, leftCircleInfo, CurveType.LensLeft)
                } else {
                    setLightSpotInfo(rightCircleX, rightCircleY, rightCircleInfo, CurveType.LensRight)
                }
            } else {
                if (abs(startX - leftCircleX) > abs(startX - rightCircleX)) {
                    setLightSpotInfo(leftCircleX, leftCircleY, leftCircleInfo, CurveType.LensLeft)
                } else {
                    setLightSpotInfo(rightCircleX, rightCircleY, rightCircleInfo, CurveType.LensRight)
                }
            }

        } else if (leftBeTrue) {
            setLightSpotInfo(leftCircleX, leftCircleY, leftCircleInfo, CurveType.LensLeft)
        } else {
            setLightSpotInfo(rightCircleX, rightCircleY, rightCircleInfo, CurveType.LensRight)

        }

        return lightSpotInfo
    }

    /**
     * Box test: x must lie within the scaled width and y within dy of the centre line. k equals
     * (k1 + k2) / 2 whenever k1 ≠ k2, the x where the two equal circles cross. For example,
     * centres −60 and 100 with radius 100 give k 20 and dy = sqrt(10000 − 6400) = 60. If r² − (k −
     * kx)² is negative, dy is NaN and both y comparisons fail.
     */
    override fun inGroup(x: Double, y: Double): Boolean {
        //两圆交点所在竖直线的x坐标
        val k1 = leftCircle()[0]
        val k2 = rightCircle()[0]
        val k = (k1.pow(2) - k2.pow(2)) / 2.0 / (k1 - k2)
        // Reads leftCircleInfo after the leftCircle() call above has refreshed it.
        val kx = leftCircleInfo[0]
        val lineY = leftCircleInfo[1]
        val r = leftCircleInfo[2]
        val dy = sqrt(r.pow(2) - (k - kx).pow(2))
        val inXGroup =
            x >= this.x + offsetX && x <= this.x + offsetX + gWidth * groupStyle.ScaleRatio
        val inYGroup = y >= lineY - dy && y <= lineY + dy
        return inXGroup && inYGroup
    }

    /**
     * 右边圆圆心坐标
     */
    fun rightCircle(): Array<Double> {
        // Local centre x is radius, scaled and shifted the same way as in leftCircle.
        rightCircleInfo[0] = (x + radius * groupStyle.ScaleRatio) + offsetX
        rightCircleInfo[1] = y + centerY * groupStyle.ScaleRatio + offsetY
        rightCircleInfo[2] = radius * groupStyle.ScaleRatio
        return rightCircleInfo
    }

    override fun refractionOrReflection(
        startX: Float,
        startY: Float,
        lightSpotInfo: LightSpotInfo,
        incidence: Boolean,
        count: Int,
        lightSource: BaseLightSource
    ) {
        // Only arc hits are bent; any other curveType returns without calling updateLightLine.
        if (lightSpotInfo.curveType != CurveType.LensLeft && lightSpotInfo.curveType != CurveType.LensRight) {
            return
        }
        var crossX = lightSpotInfo.crossX
        var crossY = lightSpotInfo.crossY
        var a = lightSpotInfo.a
        var b = lightSpotInfo.b
        tempVector1.set(crossX - startX, crossY - startY)
        //法线方程: k * x + lineB * y + lineC = 0
        var k = -1f
        val lineB: Float
        val lineC: Float
        if (crossX == a) { //法线平行于Y轴
            lineC = crossX
            lineB = 0f
        } else if (crossY == b) { //法线平行于X轴
            lineC = crossY
            lineB = -1f
            k = 0f
        } else {
            k = (crossY - b) / (crossX - a).toFloat()
            lineC = crossY - k * crossX
            lineB = -1f
        }
        val kSquare = k * k
        val bSquare = lineB * lineB
        val sumSquare = kSquare + bSquare
        val kb = k * lineB
        val perpendicularLineX =
            (bSquare * startX - kb * startY - k * lineC) / sumSquare //计算法线上的另一点的x轴的坐标
        val perpendicularLineY =
            (kSquare * startY - kb * startX - lineB * lineC) / sumSquare //计算法线上另一点的y轴的坐标
        // tempVector2 runs from the foot of the perpendicular dropped from the start onto the
        // normal, to the hit, so it lies along the normal on the ray's travel side.
        tempVector2.set(crossX - perpendicularLineX, crossY - perpendicularLineY)

        //入射角
        val angle1 = getAngleByVector(tempVector1, tempVector2).toDouble()

        //折射率
        val curRefractionRate = if (incidence) 1.513 else 1 / 1.513

        //折射角
        val angle2 =
            asin(sin(angle1 / 180 * PI) / curRefractionRate) * 180 / PI

        //X轴方向的单位向量
        tempVector1.set(1f, 0f)
        // angleY is the normal's angle from the x axis. Refraction subtracts angle2 from it, and
        // total reflection subtracts 180 − angle1.
        val angleY = getAngleByVector(tempVector1, tempVector2).toDouble()

        val nextRecursiveDepth = count - 1
        val nextInjection: Boolean

        //计算直线的角度
        var nextAngle: Double
        //如果折射角大于90°或无解，说明发生全反射
        if (abs(angle2) > 90 || angle2 != angle2) {
            // angle2 != angle2 holds only for NaN, which asin gives once sin(angle1) × 1.513
            // exceeds 1 on exit, e.g. about 1.07 at 45°.
            nextInjection = false
            nextAngle = angleY - (180 - angle1)
        } else {
            // Refraction flips incidence, since the ray crosses into the other medium.
            nextInjection = !incidence
            nextAngle = angleY - angle2
        }
        //创建折射出的直线
        val newK = tan(nextAngle / 180 * PI).toFloat()
        // count − 1 is passed as the remaining depth, together with newK = tan(nextAngle) and
        // nextAngle itself.
        lightSource.updateLightLine(
            crossX,
            crossY,
            newK,
            nextRecursiveDepth,
            nextInjection,
            nextAngle
        )
    }
}
