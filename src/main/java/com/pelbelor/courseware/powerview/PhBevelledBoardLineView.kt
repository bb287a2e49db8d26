/*
 * Draws a dashed green ruler: a vertical dashed line at the mover's head x and another at a
 * distance line x. Between them runs a dashed horizontal line broken by a label such as 50cm,
 * which is the pixel gap times cmPerPx. updateDownMove and updateUpMove set the state and head x
 * and then redraw; before either is called, nothing is drawn. Dash length and gap come from dp
 * sizes in init, while the dash count and label row are fixed at the first draw from the view
 * height.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import kotlin.math.abs

class PhBevelledBoardLineView@JvmOverloads constructor(context: Context)
    :View(context) {
    private val linePaint= Paint()
    private val textPaint= Paint()
    private var lineWidth=10
    private var lineSpace=4
    //起始线x
    private var headLineStartX=0f
    //起始线最高点y
    private var headLineStartY=0f
    //尺子最顶上的距离
    private var distanceLineStartY=0f
    /**
     * Set from zeroMarkX while moving down; the up state reuses whatever value it last held.
     */
    var distanceLineStarX=0f
    //尺子上距离字符串存放的地方
    private val rect= Rect()
    private val textStringBuilder = StringBuilder()
    private val lineWidthDp=8F
    private val lineSpaceDp=4F
    private val textSizeSp=10F
    private val textMarginDp=5F
    private var textMargin=0
    private var verticalLineCount=0
    private var textStarY=0f
    var zeroMarkX=0f
    /**
     * Centimetres per pixel, set by PhBevelledBoard; while it is 0 the label reads 0cm.
     */
    var cmPerPx=0f
    private var oneLineLength=0

    private var currentStateFlag=0
    init {
        linePaint.color = Color.GREEN
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = ExperimentUtil.dipToPx(context, 1f).toFloat()
            .toFloat()
        linePaint.style = Paint.Style.FILL
        lineWidth = ExperimentUtil.dipToPx(context, lineWidthDp)
        lineSpace = ExperimentUtil.dipToPx(context, lineSpaceDp)
        // One dash plus its gap; at density 2 this is 16 + 8 = 24 px.
        oneLineLength = lineWidth + lineSpace
        textPaint.color = Color.GREEN
        textPaint.textSize = ExperimentUtil.spToPx(context, textSizeSp)
            .toFloat()
        textPaint.typeface = Typeface.DEFAULT
        textMargin = ExperimentUtil.dipToPx(context, textMarginDp)
    }

    private fun drawDistanceStartLine(canvas: Canvas){
        for (i in 1..verticalLineCount) {
            val startY= distanceLineStartY +(i-1)*oneLineLength
            val endY= startY + lineWidth
            canvas.drawLine(distanceLineStarX,startY, distanceLineStarX,endY,linePaint)
        }
    }
    private fun drawHeadLine(canvas: Canvas){
        for (i in 1..verticalLineCount) {
            val startY= headLineStartY +(i-1)*oneLineLength
            val endY= startY + lineWidth
            canvas.drawLine(headLineStartX,startY,headLineStartX,endY,linePaint)
        }
    }

    /**
     * 画两条横线，分居两边
     */
    private fun drawHorizontalLine(canvas: Canvas,lineLength: Float,textWidth:Int) {
        if (headLineStartX<distanceLineStarX){
            drawTextLine(canvas, headLineStartX,lineLength)
            drawTextLine(canvas, headLineStartX+lineLength+textWidth,lineLength)
        }else{
            drawTextLine(canvas, distanceLineStarX,lineLength)
            drawTextLine(canvas, distanceLineStarX+lineLength+textWidth,lineLength)
        }
    }
    private fun drawText(canvas: Canvas){
        // For example, 200 px at cmPerPx 0.25 gives 50 after truncation by toInt, so the label is
        // 50cm; equal x values draw nothing.
        val distance = abs(headLineStartX - distanceLineStarX)
        if (distance>0){
            //清空内容
            textStringBuilder.clear()
            textStringBuilder.append((distance* cmPerPx).toInt())
            textStringBuilder.append("cm")
            val textDistance=textStringBuilder.toString()
            //文字宽高
            textPaint.getTextBounds(textDistance,0,textDistance.length,rect)
            // Label width plus one text margin; half of that margin pads each side when the text
            // is drawn.
            val textMarginX =  rect.width()+ textMargin
            val textHeight=rect.height()
            val floatMarginX=textMarginX.toFloat()
            //距离大于文字的时候
            val textStartX: Float =
                if (distance > floatMarginX) {
                    // Dashes are drawn only when each side gets more than one dash period, that is
                    // (distance − label width) / 2 per side, which leaves the middle for the
                    // centred text.
                    if (distance>2* oneLineLength +textMarginX){
                        val lineSpace=(distance-floatMarginX)/2
                        drawHorizontalLine(canvas,lineSpace,textMarginX)
                    }

                    if (headLineStartX<distanceLineStarX){
                        headLineStartX+distance/2-textMarginX/2
                    }else{
                        distanceLineStarX+distance/2-textMarginX/2
                    }

                }else{
                    // When the gap is narrower than the label, both branches end the label at the
                    // right-hand vertical line, so it spills to the left.
                    if (headLineStartX<distanceLineStarX){
                        distanceLineStarX- floatMarginX
                    }else{
                        distanceLineStarX- floatMarginX+distance
                    }
                }
            //文字靠右垂直居中
            canvas.drawText(
                textDistance,
                textStartX+ textMargin/2,
                textStarY+textHeight/2,
                textPaint
            )
        }



    }
    private fun drawTextLine(canvas: Canvas, lineStartX: Float, lineLength: Float) {
        // Whole periods get full dashes and the remainder gets one shorter piece; for example,
        // length 100 with a 24 px period and 16 px dash gives 4 dashes and a 4 px piece at 96.
        val count=(lineLength/ oneLineLength).toInt()
        val remainingWidth=(lineLength% oneLineLength).toInt()
        for (i in 1..count) {
            val textStartX = lineStartX + (i - 1) * oneLineLength
            val endX= textStartX + lineWidth
            canvas.drawLine(textStartX, textStarY, endX, textStarY,linePaint)
        }
        if (remainingWidth>0){
            //不足部分
            val textStartX = lineStartX + count * oneLineLength
            val endX= textStartX + remainingWidth
            canvas.drawLine(textStartX, textStarY, endX, textStarY,linePaint)
        }
    }
    override fun onDraw(canvas: Canvas) {
        if (verticalLineCount==0){
            // Computed once: enough dashes to span the height, for example 500 / 24 + 1 = 21, with
            // the label row at the top of the last dash, 480; later size changes update neither
            // value.
            verticalLineCount=height/ oneLineLength+1
            //从下往上计算XX cm
            textStarY=((verticalLineCount-1).toFloat()* oneLineLength)
        }
        when(currentStateFlag){
            STATE_DOWN_MOVE->{
                drawHeadLine(canvas)
                val headX = headLineStartX
                val zeroX=zeroMarkX
                // While moving down, the distance line and the label appear only once the head is
                // at or left of zeroMarkX.
                if (headX<=zeroX){
                    distanceLineStarX=zeroX
                    drawDistanceStartLine(canvas)
                    drawText(canvas)
                }
            }
            STATE_UP_MOVE->{
                drawHeadLine(canvas)
                drawDistanceStartLine(canvas)
                drawText(canvas)
            }
        }

    }


    fun updateDownMove(headX:Float){
        this.currentStateFlag= STATE_DOWN_MOVE
        headLineStartX=headX
        invalidate()
    }
    fun updateUpMove(headX: Float){
        this.currentStateFlag= STATE_UP_MOVE
        headLineStartX=headX
        invalidate()
    }
}
