/*
 * Builds an inclined-plane experiment. handleOtherFunction turns the shape with the bevelled-board
 * func into the board image, adds the other shapes plainly, reads horizontalType and swaps the
 * board picture to match. addBevelledMoveView runs after layout: it grows this group and shifts
 * its children down, places the mover and an optional wood block at fractional path points, and
 * adds a ruler when there is no wood. It also gives the mover its angle, end x, friction values, a
 * pixel-scaled g and its accelerations. handleOtherFunction must run first, because the board
 * image is lateinit.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.powerview.expand.cos
import com.pelbelor.courseware.powerview.expand.sin
import com.pelbelor.courseware.powerview.expand.toFloatLastSix

class PhBevelledBoard : PhViewGroup {
    private lateinit var bevelledBoard: PPTImageView
    private var lineView: PhBevelledBoardLineView? = null
    private var boardShapeStateList: List<Presentation.Slide.Shape.ShapeState>? = null
    private lateinit var boardShape: Presentation.Slide.Shape
    constructor(context: Context) : super(context)
    /**
     * Stays HORIZONTAL_TYPE_BOARD until handleOtherFunction reads the param; it picks both the
     * board picture and which horizontal friction param is read.
     */
    private var horizontalType = HORIZONTAL_TYPE_BOARD
    /**
     * @param angle 斜面角度
     * @param g 重力加速
     * @param u 摩擦力系数
     */
    private fun calculateA(angle: Double, g: Float, u: Float): Float {
        // Acceleration along the slope is g·sin minus u·g·cos; for example g=10, sin 0.5, cos
        // 0.866 and u=0.2 give 5 − 1.732 = 3.268, and nothing clamps the result, so friction that
        // outweighs the slope yields zero or a negative value.
        return (g * angle.sin() - u * g * angle.cos()).toFloatLastSix()
    }

    private fun controlBoardType() {
        val shapeList = boardShapeStateList
        when(horizontalType){
            HORIZONTAL_TYPE_BOARD->{
                setMsoPictureInfo(bevelledBoard, boardShape)
            }
            HORIZONTAL_TYPE_COTTON->{
                if (shapeList != null&&shapeList.isNotEmpty()){
                    setMsoPictureInfo(bevelledBoard, shapeList[0])
                }
            }
            HORIZONTAL_TYPE_GLASS->{
                if (shapeList != null&&shapeList.size>=2){
                    setMsoPictureInfo(bevelledBoard, shapeList[1])
                }
            }
            else->{
                setMsoPictureInfo(bevelledBoard, boardShape)
            }
        }
    }
    fun addBevelledMoveView(moveView: PhBaseBevelledMoveView, wood: PhWood?) {
        // Posted so that the widths and heights of the mover and the board are known after layout;
        // the pathPoint fractions are scaled by those sizes.
        moveView.post {
            val boardW = bevelledBoard.width
            val boardH = bevelledBoard.height
            //斜面起点百分比
            val bevelledStartF = getFloatArrayParam("pathPoint1")
            val woodF = getFloatArrayParam("pathPoint3")

            if (bevelledStartF.size>1){
                val myLayout = layoutParams as FrameLayout.LayoutParams
                // The group grows by the mover's height and every current child is pushed down by
                // the same amount, which makes room above the board; the loop runs before the
                // mover and the wood are added, so those two are not shifted.
                myLayout.height = myLayout.height + moveView.height
                layoutParams = myLayout
                //移动其他view
                for (i in 0..childCount - 1) {
                    val v = getChildAt(i)
                    val lp = v.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = lp.topMargin + moveView.height
                    v.layoutParams = lp
                }
                //移动bevelledMoveView
                val params = moveView.layoutParams as FrameLayout.LayoutParams
                params.leftMargin = (bevelledStartF[0] * boardW).toInt()
                // The top is not offset by the shift, so if the board had top margin 0 the mover's
                // bottom sits on pathPoint1: a fraction of 0.4, a board 500 tall and a mover 60
                // tall give top 200 and bottom 260, which is the point's new y.
                val moveViewTop = (bevelledStartF[1] * boardH).toInt()
                params.topMargin = moveViewTop
                (moveView.parent as ViewGroup).removeView(moveView)
                moveView.layoutParams = params
                addView(moveView)
                //木块跟随移动
                if (wood != null) {
                    val woodLp = wood.layoutParams as FrameLayout.LayoutParams
                    if (woodF.isNotEmpty()){
                        // The wood's left edge is pathPoint3 x plus the mover's width; its top is
                        // the point's shifted y less seven eighths of the wood height, so its
                        // bottom sinks an eighth of its height below the point.
                        val woodTopF = woodF[0] * boardW + moveView.width
                        val woodLeftF = woodF[1] * boardH + moveView.height
                        woodLp.leftMargin = woodTopF.toInt()
                        woodLp.topMargin = (woodLeftF - wood.height + wood.height / 8f).toInt()
                        wood.leftMaxX = woodLp.leftMargin
                        wood.rightMaxX = boardW - wood.width
                        (wood.parent as ViewGroup).removeView(wood)
                        wood.layoutParams = woodLp
                        addView(wood)
                    }
                    wood.phBaseBevelledMoveView=moveView
                }
            }

            //如果没有重物的情况下显示参照
            if (wood == null) {
                // With no wood, a full-size ruler is added and shared with the mover and the
                // lineView field, which the zero mark and cmPerPx below then set; each such call
                // adds another ruler.
                val view = PhBevelledBoardLineView(mContext)
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                addView(view)
                moveView.lineView = view
                lineView = view
            }

            //斜面角度
            val angle = getFloatParam("bevelledboardangle").toDouble()
            //需要标注的距离
            val maxRange = getFloatParam("range")
            moveView.bevelledAngle =angle.toFloat()
            //斜面角度起点
            val bevelledAngleStartF = getFloatArrayParam("pathPoint2")
            if (bevelledAngleStartF.size>1){
                moveView.bevelledAngleStartX = boardW * bevelledAngleStartF[0]
            }
            //斜面角度终点
            if (woodF.size>1){
                val bevelledAngleEndX = boardW * woodF[0]
                moveView.bevelledAngleEndX = bevelledAngleEndX
                //处理参照
                lineView?.zeroMarkX=bevelledAngleEndX
            }

            //物体运动结束x,默认等于右边画板宽度减去小球自身的宽度
            if (wood != null) {
                // With wood present, the wood width is subtracted as well, for example 1000 − 60 −
                // 80 = 860.
                moveView.moveEndX = (boardW - moveView.width - wood.width).toFloat()
            } else {
                moveView.moveEndX = (boardW - moveView.width).toFloat()
            }

            //不同斜面不同手感
            val bevelledU = getFloatParam("bevelledU")
            //不同平面不同手感
            var horizontalU = bevelledU
             // Types outside 1–3 keep horizontalU equal to bevelledU.
             when(horizontalType){
                 HORIZONTAL_TYPE_BOARD->{
                     horizontalU = getFloatParam("horizontalBoardU")
                 }
                 HORIZONTAL_TYPE_COTTON->{
                     horizontalU = getFloatParam("horizontalCottonU")
                 }
                 HORIZONTAL_TYPE_GLASS->{
                     horizontalU = getFloatParam("horizontalGlassU")
                 }
             }
             //终点百分比
             val maxPercent = getFloatParam("rangePercent")
             // The marked range covers boardW × rangePercent pixels: 1000 × 0.8 = 800, so with
             // range 2, cmPerPx = 200 / 800 = 0.25 and g = 10 × 800 / 2 = 4000, which puts g in
             // pixels; a rangePercent or range of 0 makes these float divisions give Infinity or
             // NaN.
             val endX = boardW * maxPercent
             //每像素多少cm
             lineView?.cmPerPx = maxRange * 100 / endX
             //所有实验均可根据图片大小和范围得出g
             val g = calculateRelativeG(endX / maxRange)
             moveView.g = g
             moveView.bevelledU = bevelledU
            //不同物体不同手感
            if (moveView is PhBall) {
                moveView.horizontalU = moveView.ballU
                moveView.phWood = wood
            }else{
                moveView.horizontalU = horizontalU
            }
             moveView.bevelledA = calculateA(angle, g, bevelledU)
             //小球沿斜面运动的加速度X = 小球沿斜面运动的加速度*cos
            val bevelledA = moveView.bevelledA * angle.cos()
            moveView.bevelledAX = bevelledA.toFloatLastSix()
        }
    }
    private fun calculateRelativeG(relativeRatio:Float):Float{
        return 10*relativeRatio
    }
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
    override fun handleOtherFunction() {
        for (i in allShapes.indices) {
            val shape = allShapes[i]
            // Each matching shape overwrites the board fields, so the last match wins; with no
            // match, bevelledBoard stays uninitialised and controlBoardType throws.
            if (shape.func == PhConstants.FUNC_EXPPHBEVELLEDBOARD_BEVELLEDBOARD) {
                bevelledBoard = addPPTImageView(shape)
                boardShapeStateList = shape.shapeStateList
                boardShape = shape
            } else {
                addNoFuncShape(shape)
            }
        }
        horizontalType = getIntParam("horizontalType")
        //控制斜面手感
        controlBoardType()
    }
}
