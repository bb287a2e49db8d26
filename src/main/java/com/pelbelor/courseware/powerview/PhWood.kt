/*
 * Physics-lesson block whose mass and friction come from its parameters, with defaults when a
 * value is absent or not positive. Once an object shares its board, each drag cancels vertical
 * movement and clamps x between the object's far edge and rightMaxX.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent

/**
 * 物理科目-木块：可拖动；放到斜面板上后只能在板上水平移动（leftMaxX 到 rightMaxX，且不能压到板上的小球/小车），
 * 被撞后与小球一起滑动。实验参数：quality 质量，u 与板面的摩擦系数。
 */
class PhWood(context: Context) : PhViewGroup(context) {
    // 质量
    var m = 0f

    // 与板面的摩擦系数
    var woodU = 0f

    // 放在斜面板上时可移动的范围（板内坐标）
    var leftMaxX = 0
    var rightMaxX = 0

    // 同一斜面板上的小球或小车
    var phBaseBevelledMoveView: PhBaseBevelledMoveView? = null

    override fun handleOtherFunction() {
        allShapes.forEach { addNoFuncShape(it) }
        m = getFloatParam("quality")
        if (m <= 0) {
            m = 1f
        }
        woodU = getFloatParam("u")
        if (woodU <= 0) {
            woodU = DEFAULT_WOOD_U
        }
    }

    override fun handleActionMove(event: MotionEvent?) {
        super.handleActionMove(event)
        val mover = phBaseBevelledMoveView ?: return
        // 在板上只水平移动
        translationY -= motionEventUtil.moveDistanceY
        var minX = leftMaxX.toFloat()
        val moverEndX = mover.x + mover.width - width / 15f
        if (moverEndX > minX) {
            minX = moverEndX
        }
        // The upper bound is raised to minX so coerceIn never gets an empty range; a minimum of
        // 150 with rightMaxX 120 pins x at 150.
        x = x.coerceIn(minX, rightMaxX.toFloat().coerceAtLeast(minX))
    }

    companion object {
        private const val DEFAULT_WOOD_U = 0.3f
    }
}
