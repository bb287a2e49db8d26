/*
 * Models a concave lens as a rectangle with two equal circles cut from its left and right sides,
 * and traces a ray segment through it. The init block builds outline and the scaled hit region
 * from those circles and stores the scaled radius. leftCircle and rightCircle then refresh the
 * on-screen circle centres on every call. getCrossPoint intersects the ray's line with the top and
 * bottom edges and with both circles, and keeps the hit nearest the segment start in the shared
 * lightSpotInfo. refractionOrReflection turns that hit into the next ray through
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
import kotlin.math.sin
import kotlin.math.tan
import kotlin.ranges.ClosedFloatingPointRange

/**
 * 凹透镜，左右中点为center,两个圆的圆心左右对称
 */
@SuppressLint("ViewConstructor")
class OpConcaveLens(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: MutableList<View>,
    coursewareSlideView: CoursewareSlideView
) :
    BaseLens(shape, params, slideViews, coursewareSlideView) {

    ///凹透镜中点的y值
    val centerY = gHeight / 2.0

    ///左、右圆弧顶点之间的距离
    val minDis = (gWidth * extParams.marginPerWidthRatio).toDouble()

    ///球面半径
    val radius = (gWidth * extParams.radiusPerWidthRatio).toDouble()

    ///凹透镜左右两个圆心的x值
    val leftCenterX = (gWidth - minDis) / 2 - radius
    /**
     * Each centre sits one radius beyond its arc vertex, so the two vertices lie minDis apart
     * around the middle. For example, gWidth 100, minDis 20 and radius 100 give leftCenterX −60
     * and rightCenterX 160, with the vertices at 40 and 60.
     */
    val rightCenterX = (gWidth + minDis) / 2 + radius

    //左右两个圆圆心 r;
    val leftCircleInfo = Array(3) { 0.0 }
    /**
     * Both arrays hold [centre x, centre y, radius] in screen coordinates. init writes the scaled
     * radius into every slot, and leftCircle/rightCircle overwrite slots 0 and 1 on each call, so
     * only slot 2 keeps the radius. The same array objects are handed to setLightSpotInfo.
     */
    val rightCircleInfo = Array(3) { 0.0 }

    /**
     * Used for hits on the flat top and bottom edges: the point must pass cLens.xInGroup and lie
     * inside the padded segment box. The x-range test is skipped when x1 (the line's c) is 0,
     * which is a vertical ray. The y-range test is skipped when y1 (the line's k) is 0, which is a
     * horizontal ray.
     */
    private fun isXOk(
        cLens: OpConcaveLens, x1: Double,
        x2: ClosedFloatingPointRange<Double>,
        y1: Double,
        y2: ClosedFloatingPointRange<Double>,
        x: Float, y: Float
    ): Boolean {
        return cLens.xInGroup(x) && (x1 == 0.0 || x.toDouble() in x2) && (y1 == 0.0 || y.toDouble() in y2)
    }

    /**
     * Uses the same range tests as isXOk but is gated by yInGroup instead; getCrossPoint applies
     * it to the two arc hits.
     */
    private fun isYOk(
        cLens: OpConcaveLens,
        x1: Double,
        x2: ClosedFloatingPointRange<Double>,
        y1: Double,
        y2: ClosedFloatingPointRange<Double>,
        x: Float, y: Float
    ): Boolean {
        return cLens.yInGroup(y) && (x1 == 0.0 || x.toDouble() in x2) && (y1 == 0.0 || y.toDouble() in y2)
    }

    /**
     * 设置相交点信息
     */
    private fun setLightSpotInfo(
        x: Float,
        y: Float,
        circle: Array<Double>?,
        curveType: CurveType
    ): Boolean {
        // Writes the candidate into the lens's lightSpotInfo in place, so each accepted candidate
        // overwrites the one stored before it.
        lightSpotInfo.crossX = x
        lightSpotInfo.crossY = y
        // Edge hits pass null, which leaves a, b and c as they were; refractionOrReflection reads
        // them only for arc hits.
        if (circle != null) {
            lightSpotInfo.a = circle[0].toFloat()
            lightSpotInfo.b = circle[1].toFloat()
            lightSpotInfo.c = circle[2].toFloat()
        }
        lightSpotInfo.lens = this
        lightSpotInfo.curveType = curveType
        // Always returns true, so callers can assign the result straight to getLightSpotFlag.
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

        // The ray is written as k*x + c*y + b = 0. A vertical ray becomes −x + startX = 0, a
        // horizontal one −y + startY = 0, and any other ray k*x − y + b = 0 with k its slope.
        if (startX == endX) { //光线垂直于x轴
            k = -1.0
            b = startX.toDouble()
            c = 0.0
        } else if (startY == endY) { //光线平行于x轴。
            k = 0.0
            b = startY.toDouble()
            c = -1.0
        } else {
            // For example, start (0,0) and end (10,5) give k 0.5 and b 0.
            k = ((startY - endY) / (startX - endX)).toDouble() //计算光线的斜率
            b = startY - k * startX //计算光线的b值。
            c = -1.0
        }

        //透镜截面矩形的上、下边线与直线的两个交点坐标
        var lcy1 = (y + offsetY).toFloat()
        // lcy1 and lcy2 are the top and bottom edge y values, each moved inward by offsetY;
        // solving the ray equation for x gives lcx1 and lcx2.
        var lcy2 = (y + gHeight - offsetY).toFloat()
        val lcx1: Float
        val lcx2: Float
        // A horizontal ray never crosses these edges, so both points become Float.MAX_VALUE, which
        // falls outside rangeX and fails the x test in isXOk.
        if (k == 0.0) {
            lcy2 = Float.MAX_VALUE
            lcx2 = Float.MAX_VALUE
            lcx1 = Float.MAX_VALUE
            lcy1 = Float.MAX_VALUE
        } else {
            // With a vertical ray (c 0, k −1) this reduces to lcx = startX.
            lcx1 = (-(lcy1 * c + b) / k).toFloat()
            lcx2 = (-(lcy2 * c + b) / k).toFloat()
        }

        //左边圆与直线的两个交点坐标
        val leftCircleInfo = leftCircle()
        // MAX_VALUE stands for no hit, so the range test later rejects it whenever
        // getCircleCrossPoint returns null.
        var leftCircleX: Float = Float.MAX_VALUE
        var leftCircleY: Float = Float.MAX_VALUE
        // Receives the circle array and lastSpotInfo; only the x and y of the returned point are
        // used here.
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
        }

        //右边圆与直线的两个交点坐标
        val rightCircleInfo = rightCircle()
        // Same no-hit marker as for the left circle.
        var rightCircleX: Float = Float.MAX_VALUE
        var rightCircleY: Float = Float.MAX_VALUE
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
        }

        //光线方向的X轴取值范围
        val rangeX = if (startX > endX) (endX - 0.01)..(startX + 0.01)
        else (startX - 0.01)..(endX + 0.01)
        //光线方向的Y轴取值范围
        val rangeY = if (startY > endY) (endY - 0.01)..(startY + 0.01)
        else (startY - 0.01)..(endY + 0.01)


        // rangeX and rangeY bound the start–end segment padded by 0.01, so only hits between the
        // two ends count. getLightSpotFlag records whether any candidate is stored yet. Candidates
        // are tried in this order: top edge, bottom edge, left arc, right arc.
        var getLightSpotFlag = false

        //判断上边线是否在透镜区域内
        if (isXOk(this, c, rangeX, k, rangeY, lcx1, lcy1)) {
            getLightSpotFlag = setLightSpotInfo(lcx1, lcy1, null, CurveType.Line)
        }

        //判断另一条边线是否在透镜区域内
        if (isXOk(this, c, rangeX, k, rangeY, lcx2, lcy2)) {
            if (!getLightSpotFlag) {
                getLightSpotFlag = setLightSpotInfo(lcx2, lcy2, null, CurveType.Line)
            } else {
                // A later candidate replaces the stored one in three cases. It is nearer the start
                // in x by more than 0.01; or it ties in x within 0.01 (e.g. a vertical ray) and is
                // nearer in y; or the stored point sits on the start (both distances under 0.01)
                // while the new one does not. The 0.01 floors keep the point the ray is leaving
                // from winning again. Example: start x 0, stored hit x 30, new hit x 10 gives 30 >
                // 10 and 10 > 0.01, so the new hit wins.
                val pointDisX = abs(startX - lightSpotInfo.crossX)
                val lastLineDisX = abs(startX - lcx2)
                val pointDisY = abs(startY - lightSpotInfo.crossY)
                val lastLineDisY = abs(startY - lcy2)
                if (pointDisX > lastLineDisX && lastLineDisX > 0.01) {
                    getLightSpotFlag = setLightSpotInfo(lcx2, lcy2, null, CurveType.Line)
                } else if (abs(pointDisX - lastLineDisX) < 0.01 && pointDisY > lastLineDisY && lastLineDisY > 0.01) {
                    getLightSpotFlag = setLightSpotInfo(lcx2, lcy2, null, CurveType.Line)
                } else if (pointDisX < 0.01 && pointDisY < 0.01 && (lastLineDisX > 0.01 || lastLineDisY > 0.01)) {
                    getLightSpotFlag = setLightSpotInfo(lcx2, lcy2, null, CurveType.Line)
                }
            }
        }

        //判断与左边圆的交点是否在透镜区域内
        if (isYOk(
                this,
                c,
                rangeX,
                k,
                rangeY,
                leftCircleX,
                leftCircleY
            )
        ) {
            if (!getLightSpotFlag) {
                getLightSpotFlag = setLightSpotInfo(
                    leftCircleX,
                    leftCircleY,
                    leftCircleInfo,
                    CurveType.LensLeft
                )
            } else {
                // Same replacement rules as for the bottom edge, except the y-tie branch has no
                // 0.01 floor on the new distance.
                val pointDisX = abs(startX - lightSpotInfo.crossX)
                val lastLineDisX = abs(startX - leftCircleX)
                val pointDisY = abs(startY - lightSpotInfo.crossY)
                val lastLineDisY = abs(startY - leftCircleY)

                if (pointDisX > lastLineDisX && lastLineDisX > 0.01)
                    getLightSpotFlag =
                        setLightSpotInfo(
                            leftCircleX,
                            leftCircleY,
                            leftCircleInfo,
                            CurveType.LensLeft
                        )
                else if (abs(pointDisX - lastLineDisX) < 0.01 && pointDisY > lastLineDisY)
                    getLightSpotFlag =
                        setLightSpotInfo(
                            leftCircleX,
                            leftCircleY,
                            leftCircleInfo,
                            CurveType.LensLeft
                        )
                else if (pointDisX < 0.01 && pointDisY < 0.01 && (lastLineDisX > 0.01 || lastLineDisY > 0.01))
                    getLightSpotFlag =
                        setLightSpotInfo(
                            leftCircleX,
                            leftCircleY,
                            leftCircleInfo,
                            CurveType.LensLeft
                        )
            }
        }

        //判断与右边圆的交点是否在透镜区域内
        if (isYOk(
                this,
                c,
                rangeX,
                k,
                rangeY,
                rightCircleX,
                rightCircleY
            )
        ) {
            if (!getLightSpotFlag) {
                getLightSpotFlag = setLightSpotInfo(
                    rightCircleX,
                    rightCircleY,
                    rightCircleInfo,
                    CurveType.LensRight
                )
            } else {
                // Same replacement rules as for the left arc.
                val pointDisX = abs(startX - lightSpotInfo.crossX)
                val lastLineDisX = abs(startX - rightCircleX)
                val pointDisY = abs(startY - lightSpotInfo.crossY)
                val lastLineDisY = abs(startY - rightCircleY)

                if (pointDisX > lastLineDisX && lastLineDisX > 0.01)
                    getLightSpotFlag =
                        setLightSpotInfo(
                            rightCircleX,
                            rightCircleY,
                            rightCircleInfo,
                            CurveType.LensRight
                        )
                else if (abs(pointDisX - lastLineDisX) < 0.01 && pointDisY > lastLineDisY)
                    getLightSpotFlag =
                        setLightSpotInfo(
                            rightCircleX,
                            rightCircleY,
                            rightCircleInfo,
                            CurveType.LensRight
                        )
                else if (pointDisX < 0.01 && pointDisY < 0.01 && (lastLineDisX > 0.01 || lastLineDisY > 0.01))
                    getLightSpotFlag =
                        setLightSpotInfo(
                            rightCircleX,
                            rightCircleY,
                            rightCircleInfo,
                            CurveType.LensRight
                        )
            }
        }

        // The returned object is the lens's own lightSpotInfo, refilled on every call; null means
        // no candidate passed its test.
        return if (getLightSpotFlag) {
            lightSpotInfo //返回交点对象
        } else {
            null //返回空。
        }
    }

    /**
     * outline becomes the unscaled rectangle minus both circles. circleRec is then reused to hold
     * that outline scaled by ScaleRatio, which feeds scaledRegion.
     */
    init {
        //左右两个圆弧,小圆柱
        val circleRec = Path().apply {
            addCircle(leftCenterX.toFloat(), centerY.toFloat(), radius.toFloat(), Path.Direction.CW)
            addCircle(rightCenterX.toFloat(), centerY.toFloat(), radius.toFloat(), Path.Direction.CW)
        }

        //截面
        outline.reset()
        outline.addRect(0f, 0f, gWidth.toFloat(), gHeight.toFloat(), Path.Direction.CW)
        outline.op(circleRec, Path.Op.DIFFERENCE) //从矩形中去除左右两边的圆柱
        circleRec.apply {
            reset()
            addPath(outline)
            //缩放
            transform(tempMatrix.apply {
                setScale(groupStyle.ScaleRatio.toFloat(), groupStyle.ScaleRatio.toFloat())
            })
        }
        // Clipped one unit beyond the scaled size.
        scaledRegion.setPath(
            circleRec,
            Region(
                0,
                0,
                ceil(gWidth * groupStyle.ScaleRatio + 1).toInt(),
                ceil(gHeight * groupStyle.ScaleRatio + 1).toInt()
            )
        )

        // Fills every slot with the scaled radius, e.g. radius 100 at scale 1.5 gives 150. Slots 0
        // and 1 are overwritten by leftCircle/rightCircle before use.
        for (i in leftCircleInfo.indices) {
            leftCircleInfo[i] = radius * (groupStyle.ScaleRatio)
        }
        for (i in rightCircleInfo.indices) {
            rightCircleInfo[i] = radius * (groupStyle.ScaleRatio)
        }
    }

    /**
     * 左边圆圆心坐标
     */
    fun leftCircle(): Array<Double> {
        // The screen centre is the view x plus the scaled local centre plus offsetX. For example,
        // x 200, leftCenterX −60, scale 1 and offsetX 0 give 140. The same array is returned on
        // each call and changed in place.
        leftCircleInfo[0] = (x + leftCenterX * groupStyle.ScaleRatio) + offsetX
        leftCircleInfo[1] = y + centerY * groupStyle.ScaleRatio + offsetY
        return leftCircleInfo
    }


    /**
     * 右边圆圆心坐标
     */
    fun rightCircle(): Array<Double> {
        // Mirror of leftCircle, using rightCenterX.
        rightCircleInfo[0] = (x + rightCenterX * groupStyle.ScaleRatio) + offsetX
        rightCircleInfo[1] = y + centerY * groupStyle.ScaleRatio + offsetY
        return rightCircleInfo
    }

    /**
     * Finds the incidence angle between the incoming direction and the surface normal at the hit,
     * applies Snell's law with index 1.513, and hands the outgoing line's slope and angle to
     * lightSource.updateLightLine with count reduced by one.
     */
    override fun refractionOrReflection(
        startX: Float,
        startY: Float,
        lightSpotInfo: LightSpotInfo,
        incidence: Boolean,
        count: Int,
        lightSource: BaseLightSource
    ) {
        var crossX = lightSpotInfo.crossX
        var crossY = lightSpotInfo.crossY

        // tempVector1 is the incoming direction, running from the start to the hit.
        tempVector1.set(crossX - startX, crossY - startY)
        // For arc hits the normal is the line through the hit and the circle centre (a, b),
        // written k*x + lineB*y + lineC = 0.
        if (lightSpotInfo.curveType == CurveType.LensLeft || lightSpotInfo.curveType == CurveType.LensRight) {
            val a = lightSpotInfo.a
            val b = lightSpotInfo.b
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
            // perpendicularLine is the foot of the perpendicular from the start point onto the
            // normal, so tempVector2 runs along the normal from the start's side toward the hit.
            // Example: start (0,0), hit (10,0) and centre (20,0) give k 0, lineB −1, lineC 0, foot
            // (0,0) and tempVector2 (10,0), an incidence angle of 0.
            val perpendicularLineX =
                (bSquare * startX - kb * startY - k * lineC) / sumSquare //计算法线上的另一点的x轴的坐标
            val perpendicularLineY =
                (kSquare * startY - kb * startX - lineB * lineC) / sumSquare //计算法线上另一点的y轴的坐标

            tempVector2.set(crossX - perpendicularLineX, crossY - perpendicularLineY)
        } else {
            //空气中的角度与法线比较
            if (startY > lightSpotInfo.crossY) {
                // Flat edges have a vertical normal whose sign follows the ray's y direction, so a
                // ray moving toward smaller y gets (0, −1).
                tempVector2.set(0f, -1f)//向量2的值指向Y轴反方向。
            } else {
                tempVector2.set(0f, 1f)//向量2的值指向Y轴正方向。
            }
        }

        //入射角
        val angle1 = getAngleByVector(tempVector1, tempVector2).toDouble()

        //折射率
        val curRefractionRate = if (incidence) 1.513 else 1 / 1.513
        //折射角
        val angle2 =
            asin(sin(angle1 / 180 * PI) / curRefractionRate) * 180 / PI

        //X轴方向的单位向量
        tempVector1.set(1f, 0f)
        // angle1 is treated as degrees. Entering (incidence true) divides its sine by 1.513, and
        // leaving multiplies by 1.513. For example, leaving at 45° gives sin 45° × 1.513 ≈ 1.07 >
        // 1, so asin yields NaN and the branch below reflects. angle0 is the normal's angle from
        // the x axis.
        val angle0 = getAngleByVector(tempVector1, tempVector2).toDouble()

        // count is passed on as the remaining bounce depth, one lower each time.
        val nextRecursiveDepth = count - 1
        val nextInjection: Boolean

        //计算直线的角度
        var nextAngle: Double
        //如果折射角大于90°或无解，说明发生全反射
        if (abs(angle2) > 90 || angle2 != angle2) {
            // angle2 != angle2 is true only for NaN. Reflection sets nextInjection false, while
            // refraction flips incidence because the ray changes medium.
            nextInjection = false
            nextAngle = angle0 - (180 - angle1)
        } else {
            nextInjection = !incidence
            nextAngle = angle0 - angle2
        }

        //创建折射出的直线
        val newK = tan(nextAngle / 180 * PI).toFloat()
        // newK is tan(nextAngle), the slope of the outgoing line from the hit. nextAngle is passed
        // as well, because angles 180° apart share the same slope.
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
