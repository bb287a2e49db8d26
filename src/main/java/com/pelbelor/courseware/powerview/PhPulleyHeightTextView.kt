/*
 * Shows two orange height labels, one for the pulley hook and one for the dynamometer hook, each
 * drawn at its own point. updateText sets both strings and the view height, clears the hidden
 * state, then re-measures and redraws. The update*HookPoint methods only store positions, so these
 * take effect on the next draw. hideText hides both labels until updateText is called again.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * @desc 滑轮高度文本
 */
class PhPulleyHeightTextView (context: Context) : View(context) {

    private val textPaint = Paint()

    private var viewHeight = 0
    private val textSize = ExperimentUtil.spToPx(context, 10f)
    private var txtPulleyHookMoveHeight = ""
    private var txtDynamometerHookMoveHeight = ""

    private var pulleyHookMoveHeightX = 0f
    private var pulleyHookMoveHeightY = 0f
    private var dynamometerHookMoveHeightX = 0f
    private var dynamometerHookMoveHeightY = 0f
    private var clearText = false

    init {
        textPaint.apply {
            textSize = this@PhPulleyHeightTextView.textSize
            color = Color.rgb(255, 128, 0)
        }
    }

    private fun drawDynamometerHookMoveHeight(canvas: Canvas) {
        canvas.drawText(
            txtDynamometerHookMoveHeight,
            dynamometerHookMoveHeightX,
            dynamometerHookMoveHeightY,
            textPaint
        )
    }

    private fun drawPulleyHookMoveHeight(canvas: Canvas) {
        canvas.drawText(
            txtPulleyHookMoveHeight,
            pulleyHookMoveHeightX,
            pulleyHookMoveHeightY,
            textPaint
        )
    }

    fun hideText() {
        clearText = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!clearText) {
            drawPulleyHookMoveHeight(canvas)
            drawDynamometerHookMoveHeight(canvas)
        }
    }

    /**
     * The height comes only from the last updateText call and ignores the parent's height spec.
     * Before that call it is 0, so the view has no height. The width uses the default measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), viewHeight)
    }

    /**
     * x and y are used as the start of the text baseline in this view's coordinates, as drawText
     * expects.
     */
    fun updateDynamometerHookPoint(x: Float, y: Float) {
        dynamometerHookMoveHeightX = x
        dynamometerHookMoveHeightY = y
    }

    fun updatePulleyHookPoint(x: Float, y: Float) {
        pulleyHookMoveHeightX = x
        pulleyHookMoveHeightY = y
    }

    fun updateText(viewHeight: Int, txtPulleyHookHeight: String, txtDynamometerHookHeight: String) {
        this.viewHeight = viewHeight
        txtPulleyHookMoveHeight = txtPulleyHookHeight
        txtDynamometerHookMoveHeight = txtDynamometerHookHeight
        clearText = false
        requestLayout()
        invalidate()
    }
}
