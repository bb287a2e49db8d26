/*
 * Draws two vertical lines, each running from a start point down or up to a y the caller supplies,
 * plus optional dashed horizontal marks at the dynamometer hook and pulley hook positions. Callers
 * set the start points and hook positions and move the line ends through updateLine. Each frame,
 * draw() strokes the lines first. When height marking is on and both pulley hook positions have
 * been given, it also draws the dashes and sends label positions and the measured pulley height to
 * a companion PhPulleyHeightTextView. The view draws no text itself.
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

/**
 * 静滑轮、连接弹簧测力计的线框
 */
class PhFixedPulleyLineView(context: Context) : View(context) {

    /**
     * Lower ends of the left and right lines, set only by updateLine; both stay 0 until the first
     * call.
     */
    private var leftEndY: Float = 0F
    private var rightEndY: Float = 0F
    /**
     * Measured height, captured in onMeasure and passed on with each height label update.
     */
    private var viewHeight: Int = 0

    /**
     * 左边线框的端点
     */
    lateinit var leftStartPoint: PointF

    /**
     * 右边线框的端点
     */
    lateinit var rightStartPoint: PointF

    val lineWidth: Int = ExperimentUtil.dipToPx(context, 2f)

    private val paintLine = Paint()

    /**
     * 弹簧秤的钩子所在的虚线框
     */
    private var dottedLineWidth = ExperimentUtil.dipToPx(context, 2f)
    /**
     * Each dash is dottedLineWidth long and followed by a gap of dottedLineSpace, so the dash
     * pitch is their sum; with 2px and 1px the pitch is 3px.
     */
    private var dottedLineSpace = ExperimentUtil.dipToPx(context, 1f)
    private val pulleyDotPaint: Paint = Paint()
    private val dynamometerDotPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val textSize = ExperimentUtil.spToPx(context, 10f)
    /**
     * Twenty dash indices centred on the anchor x; at a 3px pitch, index -10 starts at x-30 and
     * index 9 ends at x+29.
     */
    private val dotCount = -10..9

    lateinit var leftHeightStartPoint: PointF

    lateinit var rightHeightStartPoint: PointF
    /**
     * Converts a pixel distance to millimetres; while it stays 0 every reported height is 0 before
     * toLastOne.
     */
    var mmPerPix: Float = 0f
    /**
     * These four positions start at (0,0) and change only through the update*Info setters, which
     * do not redraw.
     */
    var pulleyHookStartInfo: PointF = PointF()
    var pulleyHookEndInfo: PointF = PointF()
    var dynameterHookStartInfo: PointF = PointF()
    var dynameterHookEndInfo: PointF = PointF()

    /**
     * Changing this triggers a redraw so the dashes appear or disappear at once.
     */
    var showHeightLine: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Optional label view that receives text anchor points and the height string; null means
     * nothing is labelled.
     */
    var heightTextView: PhPulleyHeightTextView? = null

    init {
        paintLine.color = Color.GREEN
        paintLine.strokeWidth = lineWidth.toFloat()
        paintLine.style = Paint.Style.FILL
        paintLine.isAntiAlias = true

        pulleyDotPaint.color = Color.rgb(177, 218, 189)
        pulleyDotPaint.style = Paint.Style.FILL
        pulleyDotPaint.isAntiAlias = true
        pulleyDotPaint.strokeWidth = ExperimentUtil.dipToPx(context, 1f).toFloat()

        dynamometerDotPaint.color = Color.rgb(241, 136, 128)
        dynamometerDotPaint.style = Paint.Style.FILL
        dynamometerDotPaint.isAntiAlias = true
        dynamometerDotPaint.strokeWidth =
            ExperimentUtil.dipToPx(context, 1f).toFloat()
        textPaint.textSize = textSize
        textPaint.color = Color.rgb(255, 128, 0)
    }

    /**
     * leftStartPoint and rightStartPoint are lateinit, so drawing before both are assigned throws.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        drawLine(canvas)
        // A pulley hook y still at its initial 0 skips all dashes; dynamometer positions are not
        // checked, so they must be set no later than the pulley ones.
        if (showHeightLine && pulleyHookStartInfo.y > 0 && pulleyHookEndInfo.y > 0) {
            drawDynameterDotLine(canvas)
            drawPulleyDotLine(canvas)
        } else {
            // Labels are hidden whenever the dashes are skipped, so stale text does not remain.
            heightTextView?.hideText()
        }

    }

    private fun drawHeightDotLine(canvas: Canvas) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        viewHeight = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, viewHeight)
    }

    private fun drawLine(canvas: Canvas) {
        // Both lines are vertical: x is fixed at the start point's x and only y spans from the
        // start point to the stored end.
        canvas.drawLine(leftStartPoint.x, leftStartPoint.y, leftStartPoint.x, leftEndY, paintLine)
        canvas.drawLine(
            rightStartPoint.x,
            rightStartPoint.y,
            rightStartPoint.x,
            rightEndY,
            paintLine
        )
    }

    /**
     * 更新线框
     */
    fun updateLine(leftY: Float, rightY: Float) {
        leftEndY = leftY
        rightEndY = rightY
        // Redraw after moving the ends; the hook setters below need a later invalidate, such as
        // this one, to take effect.
        invalidate()
    }

    /**
     * 绘制弹簧测力计钩子所在的位置
     */
    private fun drawDynameterDotLine(canvas: Canvas) {

        // Dash i spans x + i*pitch to x + i*pitch + dottedLineWidth at a constant y, giving a
        // horizontal dashed line.
        for (index in dotCount) {
            canvas.drawLine(
                this.dynameterHookStartInfo!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.dynameterHookStartInfo!!.y,
                this.dynameterHookStartInfo!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.dynameterHookStartInfo!!.y,
                dynamometerDotPaint
            )
        }
        for (index in dotCount) {
            canvas.drawLine(
                this.dynameterHookEndInfo!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.dynameterHookEndInfo!!.y,
                this.dynameterHookEndInfo!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.dynameterHookEndInfo!!.y,
                dynamometerDotPaint
            )
        }

        // Label x sits at dash index 7 (last minus 2), right of centre; with a 3px pitch that is
        // anchor x + 21.
        val textX =
            dynameterHookStartInfo.x + (dotCount.last - 2) * (dottedLineWidth + dottedLineSpace);
        // Halfway between the two hook ys, pushed down half a text height; start 400 and end 300
        // give 350 + textSize/2.
        val textY =
            dynameterHookStartInfo.y - (dynameterHookStartInfo.y - dynameterHookEndInfo.y) / 2f + textSize / 2;
        heightTextView?.updateDynamometerHookPoint(textX, textY)
    }

    /**
     * 绘制滑轮钩子所在的位置及高度（mm）
     */
    private fun drawPulleyDotLine(canvas: Canvas) {
        for (index in dotCount) {
            canvas.drawLine(
                this.pulleyHookStartInfo!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.pulleyHookStartInfo!!.y,
                this.pulleyHookStartInfo!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.pulleyHookStartInfo!!.y,
                pulleyDotPaint
            )
        }

        for (index in dotCount) {
            canvas.drawLine(
                this.pulleyHookEndInfo!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.pulleyHookEndInfo!!.y,
                this.pulleyHookEndInfo!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.pulleyHookEndInfo!!.y,
                pulleyDotPaint
            )
        }

        // Same placement rule as the dynamometer label, anchored on the pulley hook start x.
        val textX =
            pulleyHookStartInfo.x + (dotCount.last - 2) * (dottedLineWidth + dottedLineSpace);
        // Midpoint of the pulley hook start and end ys plus half the text size, written from the
        // end side.
        val textY =
            pulleyHookEndInfo.y - (pulleyHookEndInfo.y - pulleyHookStartInfo.y) / 2f + textSize / 2
        heightTextView?.updatePulleyHookPoint(textX, textY)
        // Vertical pixel gap times mmPerPix, passed through toLastOne; a 100px gap at 0.5 gives 50
        // before toLastOne.
        val height: Float = (abs(pulleyHookEndInfo.y - pulleyHookStartInfo.y) * mmPerPix).toLastOne()
        // The same height string is passed for both text arguments, together with the measured
        // view height.
        heightTextView?.updateText(
            viewHeight,
            height.toString() + "mm",
            height.toString() + "mm"
        )
    }

    /**
     * These setters only store coordinates in the existing PointF objects; they do not invalidate.
     */
    fun updateDynameterHookStartInfo(x: Float, y: Float) {
        this.dynameterHookStartInfo.x = x
        this.dynameterHookStartInfo.y = y
    }

    fun updateDynameterHookEndInfo(x: Float, y: Float) {
        this.dynameterHookEndInfo.x = x
        this.dynameterHookEndInfo.y = y
    }

    fun updatePulleyHookStartInfo(x: Float, y: Float) {
        this.pulleyHookStartInfo.x = x
        this.pulleyHookStartInfo.y = y
    }

    fun updatePulleyHookEndInfo(x: Float, y: Float) {
        this.pulleyHookEndInfo.x = x
        this.pulleyHookEndInfo.y = y
    }
}
