/*
 * Moves a view along x, first by dragging and then by a frame-driven animation, rotating and
 * lifting it to follow an inclined board. A drag clamps x to 0..moveEndX and sets rotation and
 * translationY through updateViewPosition. On lift, handleActionUp records motionEventUpX and
 * starts the animation only when the view's right edge lies within the slope span. Each
 * Choreographer frame accelerates from motionEventUpX until the right edge passes rx, then
 * decelerates with friction horizontalU * g from bevelledEndSpeed until it stops or reaches
 * moveEndX. An ACTION_DOWN or detaching from the window cancels the animation.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.util.Log
import android.view.Choreographer
import android.view.MotionEvent
import com.pelbelor.courseware.powerview.expand.cos
import com.pelbelor.courseware.powerview.expand.tan

/**
 * 倾斜平面上的运动
 * 加速到和平面顶端的距离 + view 的长度 等于平面顶端宽度时，运动速度为 bevelledEndSpeed
 */
abstract class PhBaseBevelledMoveView(context: Context) : PhViewGroup(context) {
    // 斜面倾斜角度
    var bevelledAngle = 0.0f
        set(value) {
            field = value
            // Refreshes the cached tanAngle and cosAngle; assigning bevelledAngle is the only path
            // that updates them, so calculateTranslationY sees a new angle only after this setter
            // runs.
            calculate(value.toDouble())
        }
    // 斜面距离起点的宽度
    var bevelledWidth = 0.0f

    // x 移动方向上的加速度
    var bevelledAX = 0.0f

    // 用于计算到达斜面顶点时速度的加速度
    var bevelledA = 0.0f

    var bevelledU = 0.0f

    /**到斜面顶点时的速度**/
    var bevelledEndSpeed = 0.0f

    // 倾斜角的开始位移
    var bevelledAngleStartX = 0.0f

    // 倾斜角的结束位移
    var bevelledAngleEndX = 0.0f

    // 手指抬起的时候 view 位移
    var motionEventUpX: Float = 0.0f

    // 可移动的结束位移
    var moveEndX = 0.0f

    // 水平面上的摩擦系数
    var horizontalU = 0.0f

    // 开始减速时的开始位移
    var decelerateStartX: Float = 0.0f

    // 开始减速的时间点
    var decelerateStartTime: Long = 0L

    var m: Float = 0.0f

    // 重力加速度
    var g: Float = 0.0f

    // 自动移动的开始时间
    private var autoStartTime = 0L

    // 上一帧的时间
    var autoPreTime = 0L

    // 自动移动时的额外移动距离
    var autoMoveExtraDistance = 0.0f

    // 前一次移动的位移
    private var movePrevX = 0.0f

    var lineView: PhBevelledBoardLineView? = null

    // 斜面角度的 tan 值
    private var tanAngle = 0.0
    // 斜面角度的 cos 值
    private var cosAngle = 0.0
    /**
     * Keeps the frame callback re-posting itself; stopAutoMove clears it, including when called
     * from inside a frame.
     */
    private var needRefresh = false
    private val choreographer = Choreographer.getInstance()
    /**
     * Resets both clocks to now and the delta baseline movePrevX to x, so the first
     * onMoveXLocationChange delta is measured from the current position.
     */
    fun startAutoMove() {
        needRefresh = true
        autoPreTime = System.currentTimeMillis()
        autoStartTime = autoPreTime
        movePrevX = x
        postFrameCallback()
    }

    private fun postFrameCallback() {
        choreographer.postFrameCallback(frameCallback)
    }

    /**
     * Re-posts only while needRefresh is still set, so a stopAutoMove during doAnimationFrame ends
     * the loop after this frame.
     */
    private val frameCallback = Choreographer.FrameCallback {
        doAnimationFrame()
        if (needRefresh) {
            postFrameCallback()
        }
    }

    /**
     * Also runs on every ACTION_DOWN and on detach even when nothing is animating, so
     * handleAutoMoveFinish can fire without a preceding start.
     */
    fun stopAutoMove() {
        needRefresh = false
        choreographer.removeFrameCallback(frameCallback)
        handleAutoMoveFinish()
    }

    private fun doAnimationFrame() {
        val now = System.currentTimeMillis()
        // Seconds since startAutoMove drive the acceleration phase; the deceleration phase
        // re-times from decelerateStartTime.
        var second = (now - autoStartTime) / 1000f
        if (second > 0) {
            // Top edge of the slope, shifted by autoMoveExtraDistance; once the right edge x +
            // width passes it, the frame takes the friction branch.
            val rx = bevelledAngleEndX + autoMoveExtraDistance + bevelledWidth
            if (x + width > rx) {
                second = (now - decelerateStartTime) / 1000f
                // 匀减速运动速度计算公示 vt = v0 - a * t
                var speed = bevelledEndSpeed - horizontalU * g * second
                var stopped = false
                if (speed <= 0) {
                    // Clamps t to the stopping time v0 / (u * g) so the displacement formula
                    // yields the peak distance instead of moving backwards; e.g. v0 = 200 and u *
                    // g = 100 give 2 s and 200 px travelled.
                    if (horizontalU * g > 0) {
                        second = (bevelledEndSpeed / (horizontalU * g)).coerceAtLeast(0f)
                    }
                    stopped = true
                }
                // 匀减速运动位移计算公式 xt = v0 * t - 0.5 * a * t * t
                var vs = (decelerateStartX + (bevelledEndSpeed * second - 0.5 * second * second * horizontalU * g)).toFloat()
                if (vs > moveEndX) {
                    vs = moveEndX
                    stopped = true
                }
                if (stopped) {
                    // Runs before handleAutoMove, so subclasses get handleAutoMoveFinish before
                    // the final position update.
                    stopAutoMove()
                }
                handleAutoMove(vs, speed, now)
            } else {
                // Accelerates from rest at motionEventUpX with x = upX + 0.5 * a * t^2; e.g. a =
                // 100 and t = 2 give upX + 200.
                val currentX = (0.5 * bevelledAX * second * second).toFloat() + motionEventUpX
                x = currentX
                val viewCurrentX = currentX + width
                drawUpMoveHeadLine(viewCurrentX)
                updateViewPosition(viewCurrentX)
                if (viewCurrentX >= rx) {
                    // v = v0 + a * t
                    bevelledEndSpeed = bevelledA * second
                    decelerateStartX = currentX
                    decelerateStartTime = now
                }
            }
        }
        autoPreTime = now
    }

    /**
     * Overrides receive the frame time and the current speed, which is zero or negative on the
     * stopping frame.
     */
    open fun handleAutoMove(moveX: Float, currentSpeed: Float, nowTime: Long) {
        x = moveX
        drawUpMoveHeadLine(x + width)
    }

    open fun handleAutoMoveFinish() {

    }

    /**
     * 运动 View 的位移改变回调
     * @param distance Float
     */
    open fun onMoveXLocationChange(distance: Float) {

    }

    private fun calculate(angle: Double) {
        tanAngle = angle.tan()
        cosAngle = angle.cos()
    }

    // 当 viewCurrentX 大于平面宽度时，角度保持为平面的角度
    private fun calculateRotateAngle(viewCurrentX: Float): Float {
        // Rotation is zero before the shifted start. It ramps linearly to bevelledAngle across
        // bevelledWidth and holds until the shifted end. It then ramps back to zero over another
        // bevelledWidth. Example: start 100, width 50, angle 30 and edge 125 give 15.
        var distance = viewCurrentX - bevelledAngleStartX - autoMoveExtraDistance
        var result = 0.0f
        when {
            viewCurrentX > bevelledAngleStartX + autoMoveExtraDistance + bevelledWidth -> {
                result = if (viewCurrentX < bevelledAngleEndX + autoMoveExtraDistance) {
                    bevelledAngle
                } else if (viewCurrentX < bevelledAngleEndX + autoMoveExtraDistance + bevelledWidth) {
                    distance = viewCurrentX - bevelledAngleEndX - autoMoveExtraDistance
                    val scale = (bevelledWidth - distance) / bevelledWidth
                    bevelledAngle * scale
                } else {
                    0f
                }
            }
            viewCurrentX > bevelledAngleStartX + autoMoveExtraDistance -> {
                result = distance / bevelledWidth * bevelledAngle
            }
        }
        return result
    }

    // 不同区域计算 translationY 的方式不同
    private fun calculateTranslationY(viewCurrentX: Float): Float {
        // From left to right the lift is (edge - left) * tan; beyond that it is (endX - startX) *
        // tan. That constant equals (right - left) * tan, so the two pieces meet. Left of the
        // slope it is 0.
        var dy = 0.0
        val left = bevelledAngleStartX + autoMoveExtraDistance + bevelledWidth
        val right = bevelledAngleEndX + autoMoveExtraDistance + bevelledWidth
        when {
            viewCurrentX in left..right -> dy = (viewCurrentX - left) * tanAngle
            viewCurrentX >= right -> {
                dy = (bevelledAngleEndX - bevelledAngleStartX) * tanAngle
            }
            else -> return 0.0f
        }
        return dy.toFloat()
    }

    protected fun log(msg: String) {
        Log.d("BevelledMoveView", msg)
    }

    override fun onDetachedFromWindow() {
        stopAutoMove()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the event go to other handlers when touch is disabled.
        if (!touchEnable) return false
        motionEventUtil.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoMove()
                handleActionDown(event)
                drawDownMoveHeadLine(x + width)
            }
            MotionEvent.ACTION_MOVE -> {
                // Only single-finger drags move the view; during scaling x stays put but
                // handleActionTouchMove still runs.
                if (event.pointerCount == 1 && !motionEventUtil.handleScale) {
                    movePrevX = x
                    val moveDistanceX = motionEventUtil.moveDistanceX
                    var moveX = x + moveDistanceX
                    if (moveX < 0) moveX = 0.0f
                    else if (moveX > moveEndX) moveX = moveEndX
                    x = moveX
                    val viewCurrentX = x + width
                    drawDownMoveHeadLine(viewCurrentX)
                    if (viewCurrentX >= bevelledAngleStartX + autoMoveExtraDistance) {
                        updateViewPosition(viewCurrentX)
                    } else {
                        // Left of the slope the view lies flat; rotation is touched only when a
                        // slope width exists, as in updateViewPosition.
                        if (bevelledWidth > 0.0f) {
                            rotation = 0.0f
                        }
                        translationY = 0.0f
                    }
                }
                handleActionTouchMove(x)
            }
            MotionEvent.ACTION_UP -> {
                handleActionUp()
            }
            MotionEvent.ACTION_CANCEL -> {
                handleActionCancel(event)
            }
        }
        return true
    }

    fun drawUpMoveHeadLine(headX: Float) {
        lineView?.updateUpMove(headX)
        // Reports the x change since the last report, then makes x the new baseline.
        onMoveXLocationChange(x - movePrevX)
        movePrevX = x
    }

    fun drawDownMoveHeadLine(headX: Float) {
        lineView?.updateDownMove(headX)
        onMoveXLocationChange(x - movePrevX)
        movePrevX = x
    }


    override fun handleActionUp() {
        motionEventUpX = x
        val viewCurrentX = x + width
        // Releasing before the slope or past its far end leaves the view where it is, with no
        // animation.
        if (viewCurrentX < bevelledAngleStartX + autoMoveExtraDistance
                || viewCurrentX >= bevelledAngleEndX + autoMoveExtraDistance + bevelledWidth) return
        lineView?.run {
            // The distance line starts at the release edge or at bevelledAngleEndX, whichever is
            // larger.
            if (viewCurrentX > bevelledAngleEndX)
                distanceLineStarX = viewCurrentX
            else distanceLineStarX = bevelledAngleEndX
        }
        startAutoMove()
    }

    open fun handleActionTouchMove(viewCurrentX: Float) {}

    private fun updateViewPosition(viewCurrentX: Float) {
        // Guarding on a positive width also keeps calculateRotateAngle from dividing by zero.
        if (bevelledWidth > 0.0f) {
            // 根据 viewCurrentX 位置不同计算角度的方式不同，更新 view 的角度
            val r = calculateRotateAngle(viewCurrentX)
            rotation = r
        }
        // 根据 viewCurrentX 位置不同计算 yTranslation 的方式不同，更新 view 的位置
        val yTranslation = calculateTranslationY(viewCurrentX)
        translationY = yTranslation
    }
}
