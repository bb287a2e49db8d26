/*
 * A freehand drawing layer over an image. Each touch-down starts a new stroke record in toolBoxes,
 * each move extends it with a quadratic curve, and onDraw paints every record in order. Raw touch
 * points are kept beside each path so strokes can be cached and later rebuilt by useCacheData.
 * drawListener is told whether any stroke exists after each added stroke and after each undo.
 */
package com.pelbelor.courseware.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class DrawImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    var currentColor: String = "#FB602D"  //当前颜色
    /**
     * Must be assigned before the first touch-down, rollBack or useCacheData call, because addPath
     * and rollBack call it without a check.
     */
    lateinit var drawListener: PPTNoteDialog.IDrawListener

    /**
     * Strokes in drawing order; rollBack removes the last one.
     */
    var toolBoxes: MutableList<ToolBox> = arrayListOf()

    /**
     * 临时变量
     */
    //1.画笔
    private lateinit var curPaint: Paint
    //2.路径
    private lateinit var curPath: Path
    //3.X方向点集合
    private lateinit var curPointXs: MutableList<Float>
    //4Y方向点集合
    private lateinit var curPointYs: MutableList<Float>

    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    private var mPreX = 0f
    private var mPreY = 0f


    private fun doActionDown(event: MotionEvent) {
        curPaint = Paint()
        curPaint.color = Color.parseColor(currentColor)
        curPaint.style = Paint.Style.STROKE
        curPaint.strokeWidth = 5f
        curPaint.isAntiAlias = true

        curPath = Path()
        curPointXs = mutableListOf()
        curPointYs = mutableListOf()
        // The record is stored while its path and point lists are still empty, and later moves
        // change those same objects, so the stored stroke grows in place.
        addPath(curPaint, curPath, curPointXs, curPointYs, curPaint.color)
        curPath.moveTo(event.x, event.y)
        mPreX = event.x
        mPreY = event.y
        curPointXs.add(event.x)
        curPointYs.add(event.y)

    }

    private fun doActionMove(event: MotionEvent) {
        // Curves to the midpoint between the previous and new points; for example, a previous
        // point of (0,0) and a new point of (10,20) end this segment at (5,10).
        curPath.quadTo(mPreX, mPreY, (event.x + mPreX) / 2, (event.y + mPreY) / 2)
        mPreX = event.x
        mPreY = event.y
        curPointXs.add(event.x)
        curPointYs.add(event.y)
        invalidate()
    }

    fun addPath(curPaint: Paint, curPath: Path, pointXs: MutableList<Float>, pointYs: MutableList<Float>, color: Int) {
        toolBoxes.add(
            ToolBox(
                curPaint,
                curPath, pointXs, pointYs, color
            )
        )
        drawListener.doDraw(true)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (toolBoxes.isNotEmpty()) {
            toolBoxes.forEach {
                canvas.drawPath(it.path, it.paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        event?.run {
            when (this.action) {
                MotionEvent.ACTION_DOWN -> {
                    doActionDown(this)
                    // Returning true on down claims the gesture, so the following move events
                    // reach this view.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    doActionMove(this)
                }

            }
        }


        return super.onTouchEvent(event)
    }

    class ToolBox(val paint: Paint, val path: Path, val pointXs: MutableList<Float>, val pointYs: MutableList<Float>, val color: Int)

    /*回滚操作*/
    fun rollBack() {
        /**
         * On an empty list nothing is removed, but the listener is still told false.
         */
        if (toolBoxes.isNotEmpty()) {
            toolBoxes.removeLast()
            invalidate()
        }
        if (toolBoxes.isNotEmpty()) {
            drawListener.doDraw(true)
        } else {
            drawListener.doDraw(false)
        }
    }

    /*使用缓存数据*/
    fun useCacheData(cacheBoxes: MutableList<ToolBox>) {
        if (cacheBoxes.isNotEmpty()) {
            cacheBoxes.forEach { box ->
                if (box.pointXs.size > 1 && box.pointYs.size > 1 && box.pointXs.size == box.pointYs.size) {
                    val paint = Paint()
                    paint.color = box.color
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 5f
                    paint.isAntiAlias = true

                    val path = Path()
                    val pointXs = mutableListOf<Float>()
                    val pointYs = mutableListOf<Float>()
                    // Mirrors touch-down: the empty record is added first and filled afterwards,
                    // so each rebuilt stroke goes through addPath and triggers doDraw(true).
                    addPath(paint, path, pointXs, pointYs, paint.color)
                    path.moveTo(box.pointXs[0], box.pointYs[0])
                    var mPreX = box.pointXs[0]
                    var mPreY = box.pointYs[0]
                    pointXs.add(box.pointXs[0])
                    pointYs.add(box.pointYs[0])

                    // Replays the same midpoint curves as doActionMove, so a rebuilt stroke
                    // matches the drawn one; its paint comes only from the stored color, with the
                    // width fixed at 5.
                    for (i in 1 until box.pointXs.size) {
                        path.quadTo(mPreX, mPreY, (box.pointXs[i] + mPreX) / 2, (box.pointYs[i] + mPreY) / 2)
                        mPreX = box.pointXs[i]
                        mPreY = box.pointYs[i]
                        pointXs.add(box.pointXs[i])
                        pointYs.add(box.pointYs[i])
                    }
                }
            }
            invalidate()
        }
    }
}
