/*
 * Draws a filled trapezoid of liquid that sits on the view's bottom edge, sized so its area
 * matches a requested value. initTrapezoidInfo stores the x-range of the bottom edge and derives
 * the side slope from a container width and height. showWater solves the area formula for the
 * height, clamps it to the view, places the top corners and invalidates. onDraw then traces the
 * four corners into pathWater. initTrapezoidInfo and onSizeChanged must both run before showWater,
 * because it reads the slope, the bottom edge and mHeight.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.view.View

/**
 * 梯形的底作为X轴，高度为Y轴，去推算顶点的位置
 * 梯形的面积用来计算出高度：
 *     A = (a + b) * h / 2 其中a为底上顶点，b为底下定点，h为梯形的高，A为面积
 *     其中知道底端两个顶点位置，获得两片底端的长度得出b，a也可以容易得出因为已知了梯形的角度，
 * 知道了面积带入公式可以计算出梯子的高h的公式，又已经知道了角，得出顶点的坐标。
 * 需要参数：梯子的两个底端端点的距离
 */
class TrapezoidWaterView(context: Context) : View(context) {
    private val paintWater: Paint = Paint()
    private val pathWater: Path = Path()
    private val defaultColor = "#33afb4db"

    //上顶面左端点X坐标位置
    private var topStart = 0f
    //上顶面右端点X坐标位置
    private var topEnd = 0f
    //底面左端点X坐标位置
    private var bottomStart = 0f
    //底面右端点X坐标位置
    private var bottomEnd = 0f
    //container的宽度，高度
    private var mHeight = 0f
    private var mWidth = 0f
    //梯形侧面角度的切值
    private var angleTan = 0.0
    //梯形的高度h
    private var h = 0f


    private fun drawWater(canvas: Canvas) {
        pathWater.reset()
        pathWater.moveTo(bottomStart, mHeight)
        pathWater.lineTo(topStart, mHeight - h)
        pathWater.lineTo(topEnd, mHeight - h)
        pathWater.lineTo(bottomEnd, mHeight)
        pathWater.close()
        canvas.drawPath(pathWater, paintWater)
    }

    init {
        paintWater.color = Color.parseColor(defaultColor)
        paintWater.style = Paint.Style.FILL
        paintWater.isAntiAlias = true
    }

    /**
     * @param bottomXStart 获取梯形的下端的x坐标值
     * @param bottomXEnd    梯形的底部边的右端点x坐标值
     */
    fun initTrapezoidInfo(bottomXStart: Float, bottomXEnd: Float, width: Float, height: Float) {
        bottomStart = bottomXStart
        bottomEnd = bottomXEnd
        // This is the horizontal overhang of each side, assuming a symmetric container: width 120
        // with a bottom edge 100 wide gives dt 10, and height 20 then gives angleTan 0.5.
        val dt = (width - (bottomXEnd - bottomXStart)) / 2
        angleTan = (dt / height).toDouble()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWater(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }


    fun setLiquidColor(color: String) {
        try {
            if (TextUtils.isEmpty(color)) {
                return
            }
            paintWater.color = Color.parseColor(color)
        } catch (e: Exception) {
        }
    }

    fun showWater(area: Float) {
        /**
         * 梯形的面积用来计算出高度：
         * A = (a + b) * h / 2
         */
        val a = angleTan
        val b = bottomEnd - bottomStart
        // The top width is b + 2·h·angleTan, so the area is b·h + angleTan·h², and h is a root of
        // angleTan·h² + b·h − area = 0.
        val c = -area
        //ax^2 + bx + c 来计算h的值
        //开平方
        val square = b * b - 4 * a * c
        //为了求解出x1 x2 x1 < x2，要不X2求出的值就是排除的值
        val x1 = (-b - Math.sqrt(square)) / (2 * a)
        val x2 = (-b + Math.sqrt(square)) / (2 * a)
        // With angleTan 0.5, b 100 and area 1050, square is 12100, x1 is −210 and x2 is 10, so h
        // becomes 10.
        h = (if (x1 > 0) x1 else x2).toFloat()
        // If no size has been set yet, mHeight is 0 and h clamps to 0.
        if (h > mHeight) {
            h = mHeight
        }
        // dx uses the clamped h, so in the example each top corner lies 5 beyond its bottom
        // corner.
        val dx = (h * angleTan).toFloat()
        topStart = bottomStart - dx //上端左端点距离最左端的位置（0）的位置
        topEnd = bottomEnd + dx //上端右端点的位置
        //刷新视图，主要是调用onDraw（Canvas）
        invalidate()
    }

}
