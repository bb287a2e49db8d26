/*
 * Builds an interactive liquid-pressure experiment from slide shapes: a U-tube gauge with an
 * indicator overlay, a lifter, a rotatable detector, a grass image used as a depth scale, an
 * enlarged detector view and a pipe joining detector and gauge. handleOtherFunction creates a view
 * for each shape according to its func code and reads the scale parameters. After that,
 * handleGaugePoint turns fractional control points into parent coordinates, which needs the gauge,
 * grass and detector layout params to exist already. A tap on the lifter rotates the detector by
 * 45 degrees. handleLiterTouch moves detector and lifter down, and the depth then drives the gauge
 * levels, the pipe end and the enlarged view.
 */
package com.pelbelor.courseware.powerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.PPTRichView
import com.pelbelor.courseware.entity.Presentation

class PhPressure(context: Context) : PhViewGroup(context) {

    private lateinit var pressureGauge: PPTImageView//压强计
    private lateinit var indicatorView: PhPressureGaugeIndicatorView//压强

    private lateinit var lifter: PhPressureLifter//升降器
    private lateinit var lifterClickView: View//升降器点击区域

    private lateinit var detector: PhPressureDetector//测量器
    private var detectorAngle: Int = 0//测量器旋转角度
    /**
     * Always detectorAngle / 45, so it stays in 0..7; it picks both the detector picture and the
     * set of pipe control points.
     */
    private var detectorAngleMultiple: Int = 0//测量器旋转角度的倍数（0-7）
    /**
     * Entry k-1 is the picture for state k, so states 1 to 7 need at least seven entries here.
     */
    private lateinit var detectorShapeStateList: List<Presentation.Slide.Shape.ShapeState>
    private lateinit var detectorDefaultShape: Presentation.Slide.Shape

    private lateinit var grass: PPTImageView//草

    private lateinit var enlargeDetector: PhPressureEnlargeDetector//放大测量器
    /**
     * Pixel change of the enlarged liquid surface when the detector is at full depth and the
     * density equals waterMaxDensity.
     */
    private var enlargeDetectorMaxChange = 0f//放大测量器,最大变化高度

    private lateinit var phPressurePipe: PhPressurePipe

    private lateinit var waterNameView: PPTRichView//水

    private var gaugeScalePxPerCm = 0f//压强计每 1 厘米的像素值
    private var moveHeight = 0f//测量器下移的高度
    /**
     * Both rects are in the gauge's own coordinates: horizontally centred on the bottom point,
     * running from the zero level down to the bottom point.
     */
    private val leftPressureGaugeRectF = RectF()//压强计左侧 实时变化区域
    private val rightPressureGaugeRectF = RectF()//压强计右侧 实时变化区域
    private var leftZeroY = 0f//压强计左侧 零位y
    private var rightZeroY = 0f//压强计右侧 零位y
    /**
     * Upper bound for moveHeight in handleLiterTouch, derived from the grass scale.
     */
    private var liftMaxDepth = 0f//升降器最大深度，px值
    private var grassScalePxPerCm = 0f//草的高度比例（1 厘米的像素数）
    private var waterDensity = 1f//水的密度(水的密度)
    private var gaugeDensity = 1f//液体的密度(默认同水一样)
    /**
     * Divisor in changeEnlargeDetector, so a non-positive parameter is replaced by this default.
     */
    private var waterMaxDensity = 1.3f//水的最大密度
    /**
     * One-shot flags: the pipe's z-order changes only when the state crosses between the 0-3 group
     * and the 4-7 group, not on every tap.
     */
    private var needDetectorChangePosition0 = false//detector状态0-3时，完成层级变化
    private var needDetectorChangePosition4 = false//detector状态4-7时，完成层级变化
    /**
     * Width of each liquid column in the gauge; also passed on as the pipe width.
     */
    private var waterWidthForGauge = 0f
    /**
     * Pipe end points for each detector state, in parent coordinates with no depth applied; states
     * with multiple 3 and 4 use two points each (41/42 and 51/52).
     */
    private val controlPointsForDetectorState1 = PointF()//控制点1
    private val controlPointsForDetectorState2 = PointF()//控制点2
    private val controlPointsForDetectorState3 = PointF()//控制点3
    private val controlPointsForDetectorState41 = PointF()//控制点4-1
    private val controlPointsForDetectorState42 = PointF()//控制点4-2


    private val controlPointsForDetectorState51 = PointF()//控制点5-1
    private val controlPointsForDetectorState52 = PointF()//控制点5-2
    private val controlPointsForDetectorState6 = PointF()//控制点6
    private val controlPointsForDetectorState7 = PointF()//控制点7
    private val controlPointsForDetectorState8 = PointF()//控制点8

    override fun handleOtherFunction() {
        // The pipe is created before the loop so the detector branch can add it directly after the
        // detector, which puts it above the detector at the start, matching state 0.
        phPressurePipe = PhPressurePipe(mContext)
        phPressurePipe.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Shapes are added in list order, so that order sets the initial z-order of all children.
        allShapes.forEach {
            when (it.func) {
                PhConstants.FUNC_PRESSURE_PRESSURE_GAUGE -> {//压强计
                    pressureGauge = createPPTImageView(it)
                    // handlePressureIndicatorView adds the gauge itself and then the indicator
                    // overlay on top of it.
                    handlePressureIndicatorView(pressureGauge)
                }

                PhConstants.FUNC_PRESSURE_LIFTER -> {//升降器
                    lifter = PhPressureLifter(mContext)
                    initShapeBaseInfo(lifter, it)
                    this.lifter.setCoursewareSlideView(slideView)
                    // handleLifter attaches the tap area and then adds the lifter to this group.
                    handleLifter(lifter)
                }
                PhConstants.FUNC_PRESSURE_DETECTOR -> {//测量器
                    detector = PhPressureDetector(mContext)
                    initShapeBaseInfo(detector, it)
                    addView(this.detector)
                    detectorShapeStateList = it.shapeStateList
                    detectorDefaultShape = it

                    addView(phPressurePipe)
                }
                PhConstants.FUNC_PRESSURE_GRASS -> {//草
                    grass = createPPTImageView(it)
                    addView(grass)

                    val looseHeight = grass.layoutParams.height

                    // Example: grassScale 0.1 with a grass height of 500 px gives 50 px per cm; a
                    // liftMaxDepth parameter of 10 then allows 500 px of travel.
                    grassScalePxPerCm = getFloatParam("grassScale") * looseHeight
                    liftMaxDepth = grassScalePxPerCm * getFloatParam("liftMaxDepth")

                }

                PhConstants.FUNC_PRESSURE_ENLARGE_DETECTOR -> {//放大测量器
                    enlargeDetector = PhPressureEnlargeDetector(mContext)
                    initShapeBaseInfo(enlargeDetector, it)
                    addView(this.enlargeDetector)

                    val looseHeight = enlargeDetector.layoutParams.height
                    // Example: a parameter of 0.2 on a 300 px enlarged view gives a maximum change
                    // of 60 px.
                    enlargeDetectorMaxChange = getFloatParam("enlargeDetectorMaxChange") * looseHeight
                }

                PhConstants.FUNC_PRESSURE_TEXT -> {//水
                    waterNameView = PPTRichView(mContext, it.shapeType)

                    initShapeBaseInfo(waterNameView, it)
                    addView(this.waterNameView)
                    waterNameView.showVariableValue(getStringParam("waterName"))
                }

                else -> {
                    addNoFuncShape(it)//展示无功能的元素
                }
            }
        }

        //水的密度
        waterDensity = getFloatParam("waterDensity")

        //当前容器内液体的密度
        gaugeDensity = getFloatParam("gaugeDensity")

        waterMaxDensity = getFloatParam("waterMaxDensity")
        // Guards against a zero or negative maximum density, which would break the division in
        // changeEnlargeDetector.
        if(waterMaxDensity<=0){
            waterMaxDensity = 1.3f
        }

        // Must run after the loop, because it reads the layout params of gauge, grass and detector
        // and uses waterWidthForGauge from handlePressureIndicatorView.
        handleGaugePoint()
        // Initial pipe end at the state-1 point with zero depth, called without the extra argument
        // that every later update passes.
        phPressurePipe.updatePipe(arrayOf(controlPointsForDetectorState1))
    }

    /**
     * 处理升降器
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleLifter(lifter: PPTImageView) {
        // The tap area is a square with a side of half the lifter width, offset by that same
        // amount; for a 120 px lifter it is 60x60 at x = 60, which covers the top right quarter.
        val fl = lifter.layoutParams as FrameLayout.LayoutParams
        val w = fl.width
        lifterClickView = View(mContext)
        val d = w / 2
        val lp = FrameLayout.LayoutParams(d, d)
        lp.leftMargin = d
        lifterClickView.layoutParams = lp
        lifter.addView(lifterClickView)

        // Each tap advances the detector by exactly one of the eight states.
        lifterClickView.setOnClickListener {
            handleDetectorState()
        }
        addView(lifter)
    }

    /**
     * 点击右侧箭头，处理detector状态
     *
     * 控制点随着检测计状态的变更而变更
     *
     * 层级切换规则：
     *  进入状态0-3时，管道放在测量器上面
     *  进入状态4-7时，管道放在测量器下面
     */
    private fun handleDetectorState(){
        //角度步进45
        detectorAngle += 45
        // Wraps 315 + 45 back to 0, so the angle cycles through eight positions.
        if(detectorAngle == 360){
            detectorAngle = 0
        }

        detectorAngleMultiple = (detectorAngle/45)

        //进行换图
        if(detectorAngleMultiple == 0){
            setMsoPictureInfo(this.detector, detectorDefaultShape)//恢复原始图
        }else{
            // State 0 restores the shape's default picture; every other state uses the list entry
            // one below it.
            setMsoPictureInfo(this.detector, detectorShapeStateList[detectorAngleMultiple-1])
        }

        when(detectorAngleMultiple){
            0,1,2,3 -> {

                // This flag is set only after a visit to states 4-7, so the pipe is moved back
                // above the detector once, on the crossing (for example 7 to 0).
                if (needDetectorChangePosition0) {
                    needDetectorChangePosition0 = false
                    //重新调整层级
                    removeView(phPressurePipe)

                    // The detector's index is searched after the pipe was removed, so i + 1 places
                    // the pipe directly above the detector.
                    for(i in 0 until childCount) {
                        val childAt = getChildAt(i)
                        if(childAt is PhPressureDetector){
                            addView(phPressurePipe, i + 1)//需要放在测量器上面
                            break

                        }
                    }
                }
                needDetectorChangePosition4 = true
            }
            4,5,6,7 -> {
                if(needDetectorChangePosition4) {
                    needDetectorChangePosition4 = false
                    //重新调整层级
                    removeView(phPressurePipe)

                    for(i in 0 until childCount) {
                        val childAt = getChildAt(i)
                        if(childAt is PhPressureDetector){
                            // Inserting at the detector's own index shifts the detector up by one,
                            // which leaves the pipe directly below it.
                            addView(phPressurePipe, i)//需要放在测量器下面
                            break
                        }
                    }
                }
                needDetectorChangePosition0 = true
            }
        }

        //处理管道
        handlePressurePipe(moveHeight)
    }

    /**
     * 获取压强计控制点
     */
    private fun handleGaugePoint(){
        //控制点PhPressurePipe
        var params = pressureGauge.layoutParams as FrameLayout.LayoutParams
        // Each fraction is scaled by the gauge size and offset by its margins; for example width
        // 200, left margin 100 and fraction 0.25 give x = 150.
        var floatParam = getFloatArrayParam("controlPoint1ForGauge")
        phPressurePipe.controlPoint1ForGauge = PointF(params.width * floatParam[0] + params.leftMargin,
            params.height * floatParam[1] + params.topMargin)

        floatParam = getFloatArrayParam("controlPoint2ForGauge")
        phPressurePipe.controlPoint2ForGauge = PointF(params.width * floatParam[0] + params.leftMargin,
            params.height * floatParam[1] + params.topMargin)

        floatParam = getFloatArrayParam("controlPoint3ForGauge")
        phPressurePipe.controlPoint3ForGauge = PointF(params.width * floatParam[0] + params.leftMargin,
            params.height * floatParam[1] + params.topMargin)

        params = grass.layoutParams as FrameLayout.LayoutParams
        floatParam = getFloatArrayParam("controlPoint4ForGrass")
        phPressurePipe.controlPoint4ForGrass = PointF(params.width * floatParam[0] + params.leftMargin,
            params.height * floatParam[1] + params.topMargin)

        phPressurePipe.pipeWidth = waterWidthForGauge

        //检测头确定点
        params = detector.layoutParams as FrameLayout.LayoutParams

        // Detector points are based on the detector's layout box without its translationY;
        // handlePressurePipe adds the depth later.
        floatParam = getFloatArrayParam("controlPointsForDetectorState1")
        controlPointsForDetectorState1.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState1.y = params.height * floatParam[1] + params.topMargin

        floatParam = getFloatArrayParam("controlPointsForDetectorState2")
        controlPointsForDetectorState2.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState2.y = params.height * floatParam[1] + params.topMargin

        floatParam = getFloatArrayParam("controlPointsForDetectorState3")
        controlPointsForDetectorState3.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState3.y = params.height * floatParam[1] + params.topMargin

        //连接转折0x0;0x0
        var strParam = getStringParam("controlPointsForDetectorState4")
        // The value holds two points separated by a semicolon; the first part becomes point 41 and
        // the second part point 42.
        var pointList = strParam.split(";")

        if(pointList.isNotEmpty()){
            floatParam = ExperimentUtil.strToFloatArray(pointList[0])
            controlPointsForDetectorState41.x = params.width * floatParam[0] + params.leftMargin
            controlPointsForDetectorState41.y = params.height * floatParam[1] + params.topMargin

            floatParam = ExperimentUtil.strToFloatArray(pointList[1])
            controlPointsForDetectorState42.x = params.width * floatParam[0] + params.leftMargin
            controlPointsForDetectorState42.y = params.height * floatParam[1] + params.topMargin
        }

        strParam = getStringParam("controlPointsForDetectorState5")
        pointList = strParam.split(";")

        if(pointList.isNotEmpty()){
            floatParam = ExperimentUtil.strToFloatArray(pointList[0])
            controlPointsForDetectorState51.x = params.width * floatParam[0] + params.leftMargin
            controlPointsForDetectorState51.y = params.height * floatParam[1] + params.topMargin

            floatParam = ExperimentUtil.strToFloatArray(pointList[1])
            controlPointsForDetectorState52.x = params.width * floatParam[0] + params.leftMargin
            controlPointsForDetectorState52.y = params.height * floatParam[1] + params.topMargin
        }

        // The remaining single-point states are converted the same way as states 1 to 3.
        floatParam = getFloatArrayParam("controlPointsForDetectorState6")
        controlPointsForDetectorState6.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState6.y = params.height * floatParam[1] + params.topMargin

        floatParam = getFloatArrayParam("controlPointsForDetectorState7")
        controlPointsForDetectorState7.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState7.y = params.height * floatParam[1] + params.topMargin

        floatParam = getFloatArrayParam("controlPointsForDetectorState8")
        controlPointsForDetectorState8.x = params.width * floatParam[0] + params.leftMargin
        controlPointsForDetectorState8.y = params.height * floatParam[1] + params.topMargin
    }

    /**
     * 压强计
     */
    private fun handlePressureIndicatorView(view: View) {
        val params = view.layoutParams as FrameLayout.LayoutParams
        val w = params.width
        val h = params.height

        gaugeScalePxPerCm = getFloatParam("gaugeScale") * h
        // Example: a 200 px wide gauge with a parameter of 0.05 gives 10 px wide columns.
        waterWidthForGauge = w * getFloatParam("waterWidthForGauge")

        var floatParam = getFloatArrayParam("btmPointLeftForGauge")
        // Centres the column on the bottom point; with x fraction 0.3 on a 200 px gauge and a 10
        // px width, the column spans 55 to 65.
        leftPressureGaugeRectF.left = floatParam[0] * w - waterWidthForGauge/2
        leftPressureGaugeRectF.right = leftPressureGaugeRectF.left + waterWidthForGauge
        leftPressureGaugeRectF.bottom = floatParam[1] * h

        floatParam = getFloatArrayParam("btmPointRightForGauge")
        rightPressureGaugeRectF.left = floatParam[0] * w- waterWidthForGauge/2
        rightPressureGaugeRectF.right = rightPressureGaugeRectF.left + waterWidthForGauge
        rightPressureGaugeRectF.bottom = floatParam[1] * h

        // The gauge is added before the indicator so the indicator draws over it.
        addView(view)

        floatParam = getFloatArrayParam("zeroPointLeftForGauge")
        leftZeroY = floatParam[1] * h
        // The column starts at the zero level; handlePressure later moves only this top edge.
        leftPressureGaugeRectF.top = leftZeroY

        floatParam = getFloatArrayParam("zeroPointRightForGauge")
        rightZeroY = floatParam[1] * h
        rightPressureGaugeRectF.top = rightZeroY

        indicatorView = PhPressureGaugeIndicatorView(mContext)
        // The overlay has the gauge's size and margins, so both rects line up with the gauge image
        // in the same local coordinates.
        val lp = FrameLayout.LayoutParams(w, h)

        indicatorView.layoutParams = lp

        // lp is the same object already set on the view, so setting its margins here still takes
        // effect before addView.
        lp.leftMargin = params.leftMargin
        lp.topMargin = params.topMargin

        indicatorView.updateLeftDefaultValue(leftPressureGaugeRectF)
        indicatorView.updateRightDefaultValue(rightPressureGaugeRectF)
        addView(indicatorView)
    }


    /**
     * 处理压强计
     */
    private fun handlePressure(moveHeight: Float){
        // Half the depth, scaled by the density ratio: one column rises and the other falls by y,
        // so the level difference is 2y. Example: densities 1 and 1 with a depth of 200 px give y
        // = 100.
        val y = waterDensity * moveHeight / gaugeDensity / 2

        // A smaller y on screen is higher, so the left level rises and the right level falls.
        val lY = leftZeroY - y
        val rY = rightZeroY + y
        indicatorView.updatePressure(lY, rY)

        // Keeps the pipe end in step with the detector's new depth.
        handlePressurePipe(moveHeight)
    }

    /**
     * 处理压强管子
     */
    private fun handlePressurePipe(moveHeight: Float){
        // Each point is shifted down by moveHeight so the pipe end follows the translated
        // detector; states 3 and 4 pass two points each.
        return when(detectorAngleMultiple){
            0 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState1.x, controlPointsForDetectorState1.y + moveHeight)), true)
            1 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState2.x, controlPointsForDetectorState2.y + moveHeight)), true)
            2 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState3.x, controlPointsForDetectorState3.y + moveHeight)), true)
            3 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState41.x, controlPointsForDetectorState41.y + moveHeight),
                PointF(controlPointsForDetectorState42.x, controlPointsForDetectorState42.y + moveHeight)),true)
            4 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState51.x, controlPointsForDetectorState51.y + moveHeight),
                PointF(controlPointsForDetectorState52.x, controlPointsForDetectorState52.y + moveHeight)),true)
            5 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState6.x, controlPointsForDetectorState6.y + moveHeight)), true)
            6 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState7.x, controlPointsForDetectorState7.y + moveHeight)), true)
            7 -> phPressurePipe.updatePipe(arrayOf(PointF(controlPointsForDetectorState8.x, controlPointsForDetectorState8.y + moveHeight)), true)
            else -> {}
        }

    }

    /**
     * Never intercepts, so touches reach the children, such as the lifter's tap area.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * moveDistanceY is added to the current translation, so callers pass an incremental drag.
     * Example: translation 480, delta 50 and limit 500 give 500; a result below zero is set to 0.
     */
    fun handleLiterTouch(moveDistanceY: Float) {
        moveHeight = detector.translationY + moveDistanceY
        if (moveHeight > liftMaxDepth) {
            moveHeight = liftMaxDepth
        } else if (moveHeight < 0) {
            moveHeight = 0f
        }

        //改变y值
        detector.translationY = moveHeight
        // The lifter moves by the same amount so it stays attached to the detector.
        lifter.translationY = moveHeight

        handlePressure(moveHeight)

        // Runs after moveHeight is updated, because changeEnlargeDetector reads the field rather
        // than a parameter.
        changeEnlargeDetector()
    }

    /**
     * 改变放大镜内液面高度
     */
    private fun changeEnlargeDetector() {
        //计算水的变换高度
        val changeHeight = enlargeDetectorMaxChange * waterDensity * moveHeight / (waterMaxDensity * liftMaxDepth)
        // Example: a maximum of 60, waterDensity 1, depth 250, waterMaxDensity 1.3 and
        // liftMaxDepth 500 give 60 * 250 / 650 ≈ 23.1 px; only full depth at maximum density
        // reaches 60.
        enlargeDetector.updateControlY(changeHeight)
    }
}
