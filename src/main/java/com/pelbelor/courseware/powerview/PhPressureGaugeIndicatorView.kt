/*
 * Draws two orange filled bars whose tops move to show pressure. The two update*DefaultValue
 * methods copy in full rectangles without redrawing. updatePressure then changes only the tops and
 * redraws. If the defaults are not set first, each bar keeps zero width and does not show.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * @desc 压强计指示图
 */
class PhPressureGaugeIndicatorView(context: Context) : View(context) {
    private val leftRectF = RectF()
    private val rightRectF = RectF()
    private val paint = Paint()

    init {
        paint.apply {
            color = Color.rgb(225, 133, 60)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private fun drawLeftIndicator(canvas: Canvas) {
        canvas.drawRect(leftRectF, paint)
    }

    private fun drawRightIndicator(canvas: Canvas) {
        canvas.drawRect(rightRectF, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLeftIndicator(canvas)
        drawRightIndicator(canvas)
    }

    /**
     * Copies the values instead of keeping rectF, so later changes to the caller's rectangle do
     * not move the bar. No redraw is requested here.
     */
    fun updateLeftDefaultValue(rectF: RectF) {
        leftRectF.left = rectF.left
        leftRectF.top = rectF.top
        leftRectF.right = rectF.right
        leftRectF.bottom = rectF.bottom
    }

    fun updateRightDefaultValue(rectF: RectF) {
        rightRectF.left = rectF.left
        rightRectF.top = rectF.top
        rightRectF.right = rectF.right
        rightRectF.bottom = rectF.bottom
    }

    /**
     * Because y grows downward, a smaller top makes a taller bar. For example, with a bottom of
     * 200, a top of 50 draws a 150px bar.
     */
    fun updatePressure(leftTop: Float, rightTop: Float) {
        leftRectF.top = leftTop
        rightRectF.top = rightTop
        invalidate()
    }
}
