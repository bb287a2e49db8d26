/*
 * Draws the lines of a movable pulley setup and, when enabled, dashed markers showing how far the
 * hook and spring have moved from their default positions. updateLine sets the left line's lower
 * end and the right line's upper end, then triggers a redraw. In onDraw the dashes are placed at
 * the default points and again at those points shifted by each end's offset from its default. Each
 * height label converts the hook offset to millimetres with mmPerPix. The spring label shows twice
 * the hook's figure, not a value derived from the spring's own offset.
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
import kotlin.math.absoluteValue

class PhMovePulleyLine(context: Context) : View(context) {

    /**
     * Current left line end and right line start; drawHeightLine measures their offsets from
     * leftDefaultEndY and rightDefaultStartY.
     */
    private var leftEndY: Float = 0F
    private var rightStartY: Float = 0F

    /**
     * 左边线框的端点
     */
    lateinit var leftStartPoint: PointF

    /**
     * 右边线框的端点
     */
    lateinit var rightStartPoint: PointF

    /**
     * Reference positions that the current ends are compared with; an end equal to its default
     * gives a zero offset and no label.
     */
    var leftDefaultEndY = 0f

    var rightDefaultStartY = 0f

    /**
     * 动滑轮钩子的默认位置
     */
    lateinit var movePulleyHookDefaultPoint: PointF

    /**
     * 弹簧的默认位置
     */
    lateinit var moveSpringDefaultPoint: PointF

    private val lineWidth: Int = ExperimentUtil.dipToPx(context, 2f)

    private val paintLine: Paint = Paint()

    /**
     * 虚线框
     */
    private var dottedLineWidth = ExperimentUtil.dipToPx(context, 2f)
    private var dottedLineSpace = ExperimentUtil.dipToPx(context, 1f)
    private val dotPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val textSize = ExperimentUtil.spToPx(context, 10f)
    /**
     * Pixel-to-millimetre factor; at 0 the hook label never shows, because milliM is not above 0.
     */
    var mmPerPix: Float = 0f

    /**
     * Defaults to true, so the default points must be assigned before the first draw.
     */
    var showHeightLine: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        paintLine.color = Color.GREEN
        paintLine.strokeWidth = lineWidth.toFloat()
        paintLine.style = Paint.Style.FILL
        paintLine.isAntiAlias = true

        dotPaint.color = Color.rgb(177, 218, 189)
        dotPaint.style = Paint.Style.FILL
        dotPaint.isAntiAlias = true
        dotPaint.strokeWidth = ExperimentUtil.dipToPx(context, 1f).toFloat()
        textPaint.textSize = textSize
        textPaint.color = Color.rgb(255, 128, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
        if (showHeightLine) {
            drawHeightLine(canvas)
        }
    }

    /**
     * 绘制线框
     */
    private fun drawLine(canvas: Canvas) {
        canvas.drawLine(leftStartPoint.x, leftStartPoint.y, leftStartPoint.x, leftEndY, paintLine)
        // The right line runs from rightStartY to leftEndY, so both lines end at the left line's
        // y.
        canvas.drawLine(rightStartPoint.x, rightStartY, rightStartPoint.x, leftEndY, paintLine)
    }

    private fun drawHeightLine(canvas: Canvas) {
        // Sixteen dashes from index -8 to 7; at a 3px pitch they span anchor x-24 to x+23.
        for (index in -8..7) {
            canvas.drawLine(
                this.movePulleyHookDefaultPoint!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.movePulleyHookDefaultPoint!!.y,
                this.movePulleyHookDefaultPoint!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.movePulleyHookDefaultPoint.y,
                dotPaint
            )
        }

        for (index in -8..7) {
            canvas.drawLine(
                this.moveSpringDefaultPoint!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.moveSpringDefaultPoint!!.y,
                this.moveSpringDefaultPoint!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.moveSpringDefaultPoint!!.y, dotPaint
            )
        }

        // Signed offset of the hook; positive means the left end now lies lower on screen than its
        // default.
        val moveYDis = this.leftEndY - this.leftDefaultEndY;
        for (index in -8..7) {
            canvas.drawLine(
                this.movePulleyHookDefaultPoint!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.movePulleyHookDefaultPoint!!.y + moveYDis,
                this.movePulleyHookDefaultPoint!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.movePulleyHookDefaultPoint!!.y + moveYDis,
                dotPaint
            )
        }
        // Absolute offset in millimetres; 40px at 0.25 gives 10 before toLastOne.
        val milliM = (moveYDis.absoluteValue * mmPerPix).toLastOne()
        if (milliM > 0) {
            // Label x is 5 pitches right of the anchor, anchor x + 15 at a 3px pitch.
            val textHeightX = movePulleyHookDefaultPoint!!.x + 5 * (dottedLineWidth + dottedLineSpace)
            // Simplifies to default y + moveYDis/2 + textSize/2, halfway between the default and
            // moved dashes.
            val textHeightY =
                (movePulleyHookDefaultPoint!!.y + moveYDis) - (moveYDis) / 2 + textSize / 2
            canvas.drawText(
                milliM.toString() + "mm",
                textHeightX,
                textHeightY,
                textPaint
            )
        }


        // Spring offset uses the right line start against its default, independent of the hook
        // offset.
        val moveSpringYDis = this.rightStartY - this.rightDefaultStartY;
        for (index in -8..7) {
            canvas.drawLine(
                this.moveSpringDefaultPoint!!.x + index * (dottedLineWidth + dottedLineSpace),
                this.moveSpringDefaultPoint!!.y + moveSpringYDis,
                this.moveSpringDefaultPoint!!.x + dottedLineWidth + index * (dottedLineWidth + dottedLineSpace),
                this.moveSpringDefaultPoint!!.y + moveSpringYDis,
                dotPaint
            )
        }
        // The spring label shows only when the spring has moved, yet its value is milliM*2, so
        // with a hook offset of 0 it reads 0mm; with milliM 10 it reads 20mm.
        if (abs(moveSpringYDis)> 0.0f){
            val textHeightSpringX = moveSpringDefaultPoint!!.x + 5 * (dottedLineWidth + dottedLineSpace)
            val textHeightSpringY =
                moveSpringDefaultPoint!!.y + moveSpringYDis / 2 + textSize / 2
            canvas.drawText(
                (milliM * 2).toString() + "mm",
                textHeightSpringX,
                textHeightSpringY,
                textPaint
            )
        }

    }

    /**
     * Stores both ends and redraws; the dashes and labels are recomputed from these values in
     * onDraw.
     */
    fun updateLine(leftY: Float, rightY: Float) {
        leftEndY = leftY
        rightStartY = rightY
        invalidate()
    }
}
