/*
 * Draws four green segments: a left and a right horizontal one, and two verticals at leftVerStartX
 * and rightVerStartX. Callers set the start coordinates and lineWidth directly. showLine keeps
 * both horizontals level, while showRotateLine lets each inner end have its own height. Each show
 * call stores the new ends and invalidates, and onDraw repaints from the stored fields.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class PhBalanceBoardLineView(context: Context?) :
    View(context) {

    private var leftVerEndY = 0f

    private var rightVerEndY = 0f

    private val paint = Paint().apply {
        color = Color.GREEN
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The setter copies the value into the paint's stroke width; left at 0, Android draws a
     * one-pixel hairline.
     */
    var lineWidth = 0f
        set(value) {
            field = value
            paint.strokeWidth = value
        }

    var leftHorStartX = 0f

    var leftHorStartY = 0f
    var leftHorEndX = 0f
    var leftHorEndY = 0f

    private fun drawLine(canvas: Canvas) {


        canvas.drawLine(
            leftHorStartX,
            leftHorStartY,
            leftHorEndX,
            leftHorEndY,
            paint
        )

        canvas.drawLine(
            rightHorStarX,
            rightHorStarY,
            rightHorEndX,
            rightHorEndY,
            paint
        )

        canvas.drawLine(leftVerStartX,leftVerStartY,leftVerStartX,leftVerEndY,paint)
        // The right vertical also starts at leftVerStartY, so both verticals share one top height
        // and differ only at their bottoms.
        canvas.drawLine(rightVerStartX,leftVerStartY,rightVerStartX,rightVerEndY,paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
    }

    var rightHorStarX = 0f
    var rightHorStarY = 0f
    var rightHorEndX = 0f
    var rightHorEndY = 0f

    var leftVerStartX = 0f
    var leftVerStartY = 0f
    var rightVerStartX = 0f

    /**
     * 正方形四个边的位置都是固定的
     */
    fun showLine(leftHorEndX:Float,rightHorStarX:Float,leftVerEndY:Float, rightVerEndY:Float) {
        this.leftHorEndX = leftHorEndX
        // The order matters: the left end takes the left start's height, then the right start
        // copies that height, so both inner ends sit on one level.
        this.leftHorEndY = leftHorStartY
        rightHorStarY = leftHorEndY
        this.rightHorStarX = rightHorStarX
        this.leftVerEndY = leftVerEndY
        this.rightVerEndY = rightVerEndY
        invalidate()
    }

    /**
     * 正方形四个边的位置根据边的位置而发生变化；
     * 支持正方形两侧的边不平行
     */
    fun showRotateLine(leftHorEndX:Float, leftHorEndY:Float,rightHorStarX:Float,rightHorStarY:Float,leftVerEndY:Float,rightVerEndY:Float){
        // The inner ends get independent heights here, so each horizontal can slope; the outer
        // ends stay where callers last set them.
        this.leftHorEndX = leftHorEndX
        this.leftHorEndY = leftHorEndY
        this.rightHorStarX = rightHorStarX
        this.rightHorStarY = rightHorStarY

        this.leftVerEndY = leftVerEndY
        this.rightVerEndY = rightVerEndY
        invalidate()
    }
}
