/*
 * Draws the green rope segments of a pulley setup and two pairs of short dashed horizontal
 * markers, one pair for the pulley hook and one for the dynamometer hook. It also pushes label
 * positions and millimetre strings to a companion PhPulleyHeightTextView. Callers set the public
 * points and call updateLineView, whose requestLayout re-runs onMeasure. onMeasure sizes the
 * height from the lowest y in use, and draw then renders. The lateinit rope points must be
 * assigned before draw sees a positive fixedAndMoveLeftEndY. heightTextView must be assigned
 * before the first draw.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import com.pelbelor.courseware.powerview.expand.toLastOne
import kotlin.math.abs
import kotlin.properties.Delegates.observable

class PhPulleyLineView : View {
    //画线的画笔
    private val paintLine = Paint()
    //移动点到动滑轮上方点之间的线
    private var moveAboveHookX = 0f
    private var moveAboveHookY = 0f
    //静滑轮右下点为起点，右端点为结束点的线
    lateinit var fixedRightStartPoint: PointF
    //静滑轮左下点为起点，左端点为结束点的线
    lateinit var fixedLeftStartPoint: PointF
    /**
     * Only the x of this point and of movedRightEndPoint is read; both rope ends take their y from
     * fixedAndMoveLeftEndY.
     */
    lateinit var movedLeftEndPoint: PointF
    lateinit var movedRightEndPoint: PointF
    //静滑轮和动滑轮组右边线的y坐标以及左边线的结束y坐标，是一样的
    private var fixedAndMoveLeftEndY = 0f

    /**
     * Start of the right-hand rope line, written only by updateLineView.
     */
    private var springHookX = 0f
    private var springHookY = 0f

    //控件高度
    private var viewHeight = 0

    //画线的宽度，2dp左右
    private val lineWidth :Int
    //绘制点点的线的宽度 和中间间隔宽度
    private var dottedLineWidth :Int
    /**
     * One dash plus one gap gives the marker step, dottedLineWidth + dottedLineSpace.
     */
    private var dottedLineSpace :Int
    //滑轮高度为0点的示数对应的像素y
    var pulleyHookStartInfo = PointF()
    //滑轮高度
    var pulleyHookEndInfo = PointF()
    //弹簧测力计挂钩最上方的像素y点，为0点示数
    var dynameterHookStartInfo = PointF()
    //弹簧测力计挂钩当前的像素点
    var dynameterHookEndInfo = PointF()

    //点点线的画笔
    private val pulleyDotPaint =Paint()
    //绘制点点的线段序号范围
    private val dotCount :IntRange = IntRange(-10, 9)
    //文字大小
    private val textSize :Float
    //显示数字和字母的画笔
    private val textPaint = Paint()
    //每个像素对应的毫米数
    var mmPerPix = 0f

    /**
     *  显示滑轮高度的textview
     */
    lateinit var heightTextView: PhPulleyHeightTextView
    /**
     * 高度倍率
     */
    var heightMultiple :Int = HEIGHT_MULTIPLE_ONE
    private val dynamometerDotPaint =Paint()

    /**
     * Every assignment invalidates, even one that repeats the current value; false makes draw hide
     * the height text instead of drawing markers.
     */
    var showHeightLine by observable(true){ _, _, _ ->
        invalidate()
    }


    constructor(context: Context) : super(context) {
        lineWidth = ExperimentUtil.dipToPx(context, 2f)
        dottedLineWidth = ExperimentUtil.dipToPx(context, 2f)
        dottedLineSpace = ExperimentUtil.dipToPx(context, 1f)
        paintLine.color = Color.GREEN//画线的颜色
        paintLine.strokeWidth =lineWidth.toFloat() //画线的宽度
        paintLine.style = Paint.Style.FILL
        paintLine.isAntiAlias = true
        pulleyDotPaint.color = Color.rgb(177, 218, 189)//画线的颜色
        pulleyDotPaint.style = Paint.Style.FILL
        pulleyDotPaint.isAntiAlias = true
        pulleyDotPaint.strokeWidth = ExperimentUtil.dipToPx(context, 1f).toFloat()
        dynamometerDotPaint.color = Color.rgb(241, 136, 128)
        dynamometerDotPaint.style = Paint.Style.FILL
        dynamometerDotPaint.isAntiAlias = true
        dynamometerDotPaint.strokeWidth = ExperimentUtil.dipToPx(context, 1f).toFloat()

        textSize = ExperimentUtil.spToPx(context, 10f)
        textPaint.textSize = textSize
        textPaint.color = Color.rgb(255, 128, 0)
    }

    /**
     * With dotCount -10..9 this draws 20 dashes per marker; with width 2 and space 1 the step is
     * 3, so dashes run from x-30 to x+29.
     */
    private fun drawDynameterDotLine(canvas: Canvas){
        for (i in dotCount){
            canvas.drawLine(
                dynameterHookStartInfo.x + i * (dottedLineSpace + dottedLineWidth),
                dynameterHookStartInfo.y,
                dynameterHookStartInfo.x + i * (dottedLineSpace + dottedLineWidth) + dottedLineWidth,
                dynameterHookStartInfo.y,
                dynamometerDotPaint)
        }
        for (i in dotCount){
            canvas.drawLine(
                dynameterHookEndInfo.x + i * (dottedLineSpace + dottedLineWidth),
                dynameterHookEndInfo.y,
                dynameterHookEndInfo.x + i * (dottedLineSpace + dottedLineWidth) + dottedLineWidth,
                dynameterHookEndInfo.y,
                dynamometerDotPaint)
        }
        // The label sits 7 steps (dotCount.last 9 minus 2) right of the start x, vertically midway
        // between the two markers and lowered by half the text size.
        val x = dynameterHookStartInfo.x + (dotCount.last -2) * (dottedLineSpace + dottedLineWidth)
        val y = (dynameterHookStartInfo.y + dynameterHookEndInfo.y)/2 + textSize/2
        heightTextView.updateDynamometerHookPoint(x, y)
    }

    private fun drawFixedAndMoveAboveHookLine(canvas :Canvas){
        canvas.drawLine(fixedRightStartPoint.x, fixedRightStartPoint.y, moveAboveHookX, moveAboveHookY, paintLine)
    }
    private fun drawFixedAndMoveLeftLine(canvas :Canvas){
        canvas.drawLine(fixedLeftStartPoint.x,fixedLeftStartPoint.y,movedLeftEndPoint.x,fixedAndMoveLeftEndY,paintLine)
    }

    private fun drawMoveAndSpringRightLine(canvas :Canvas){
        //同时显示弹簧测力计的竖线，保持测力计挂钩x和静滑轮和动滑轮高度（y）
        canvas.drawLine(springHookX,springHookY,movedRightEndPoint.x,fixedAndMoveLeftEndY,paintLine)
    }

    private fun drawPulleyDotLine(canvas: Canvas){
        //左侧点点线
        for (i in dotCount){
            canvas.drawLine(pulleyHookStartInfo.x + i * (dottedLineSpace + dottedLineWidth),
                pulleyHookStartInfo.y,pulleyHookStartInfo.x + i * (dottedLineSpace + dottedLineWidth) + dottedLineWidth,
                pulleyHookStartInfo.y,pulleyDotPaint)
        }
        for (i in dotCount){
            canvas.drawLine(pulleyHookEndInfo.x + i * (dottedLineSpace + dottedLineWidth),
                pulleyHookEndInfo.y,pulleyHookEndInfo.x + i * (dottedLineSpace + dottedLineWidth) + dottedLineWidth,
                pulleyHookEndInfo.y,pulleyDotPaint)
        }

        val x = pulleyHookStartInfo.x + (dotCount.last -2) * (dottedLineSpace + dottedLineWidth)
        val y = (pulleyHookEndInfo.y + pulleyHookStartInfo.y)/2 + textSize/2
        heightTextView.updatePulleyHookPoint(x, y)

        // The pulley height is the pixel gap between the start and end markers times mmPerPix,
        // e.g. 100 px at 0.5 mm/px gives 50 before toLastOne.
        val pulleyHeightString = (abs(pulleyHookEndInfo.y - pulleyHookStartInfo.y) * (mmPerPix)).toLastOne().toString() + "mm"
        val dynamometerHeightString = (abs(pulleyHookEndInfo.y - pulleyHookStartInfo.y) * (mmPerPix)).toLastOne()
        // The dynamometer text reuses the pulley gap scaled by heightMultiple, so the 50 above
        // becomes 100 at HEIGHT_MULTIPLE_TWO.
        val dynamometerHeightMm = (dynamometerHeightString * heightMultiple).toLastOne()
        var dynamometerHeightStr = dynamometerHeightMm.toString() + "mm"
        // viewHeight is whatever the last onMeasure stored.
        heightTextView.updateText(viewHeight,pulleyHeightString,dynamometerHeightStr)

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // fixedAndMoveLeftEndY stays 0 until updateLineView passes a positive value, so no rope
        // line is drawn before then.
        if (fixedAndMoveLeftEndY > 0){
            // The segment to the point above the moving hook exists only in the triple-height
            // setup.
            if (heightMultiple == HEIGHT_MULTIPLE_THREE){
                drawFixedAndMoveAboveHookLine(canvas)
            }
            drawFixedAndMoveLeftLine(canvas)
            drawMoveAndSpringRightLine(canvas)

        }
        // A default PointF has x 0, so this treats an unset pulley start marker as hidden;
        // heightTextView is touched in both branches.
        if (showHeightLine && pulleyHookStartInfo.x > 0){
            drawDynameterDotLine(canvas)
            drawPulleyDotLine(canvas)
        }else{
            heightTextView.hideText()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the largest of three y values, truncated, e.g. 300.7, 280 and 120 give
        // 300.
        viewHeight = maxOf(maxOf(fixedAndMoveLeftEndY, pulleyHookEndInfo.y), pulleyHookStartInfo.y).toInt()
        // heightMeasureSpec is ignored, so a parent cannot constrain the height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), viewHeight)
    }

    fun updateLineView(moveAboveHookX: Float,
                       moveAboveHookY: Float,
                       fixedAndMoveLeftEndY: Float,
                       springHookX: Float,
                       springHookY : Float){
        this.moveAboveHookX = moveAboveHookX
        this.moveAboveHookY = moveAboveHookY
        this.fixedAndMoveLeftEndY = fixedAndMoveLeftEndY
        this.springHookX = springHookX
        this.springHookY = springHookY
        // The measured height depends on fixedAndMoveLeftEndY, so the view is laid out again
        // rather than only redrawn.
        requestLayout()
    }

    /**
     * These four setters change state without invalidate or requestLayout, although onMeasure
     * reads the pulley marker y values.
     */
    fun updatePulleyHookStartInfo(x:Float,y:Float){
        pulleyHookStartInfo.x = x
        pulleyHookStartInfo.y = y
    }
    fun updatePulleyHookEndInfo(x:Float,y:Float){
        pulleyHookEndInfo.x = x
        pulleyHookEndInfo.y = y
    }
    fun updateDynameterHookStartInfo(x: Float, y:Float){
        dynameterHookStartInfo.x = x
        dynameterHookStartInfo.y = y
    }
    fun updateDynameterHookEndInfo(x: Float, y:Float){
        dynameterHookEndInfo.x = x
        dynameterHookEndInfo.y = y
    }
}
