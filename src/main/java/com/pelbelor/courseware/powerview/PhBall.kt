/*
 * Extends the base moving view so a ball image spins with horizontal travel and pushes a linked
 * wood block. While dragged, the ball shoves the wood ahead once its right edge passes the wood's
 * contact line. In automatic motion, the first contact stops the ball and derives a shared speed
 * from both masses. It then switches to the wood's friction and restarts motion with both views
 * locked against touch. The wood is carried along until the motion finishes.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.view.MotionEvent
import com.pelbelor.courseware.PPTImageView

class PhBall(context: Context) : PhBaseBevelledMoveView(context) {

    /**
     * Used as horizontalU on every press. The value comes from the "u" parameter, falling back to
     * 0.02 when that is zero or negative.
     */
    private val defaultBallU = 0.02f
    /*滚动摩擦系数*/
    var ballU = defaultBallU

    var phWood: PhWood? = null
    private lateinit var ball: PPTImageView
    /**
     * Set at the first contact in an automatic run, so the collision is handled once and the wood
     * then just follows the ball.
     */
    private var isCollision = false

    private fun rotateCenter() {
        post {
            bevelledWidth = 0f
            autoMoveExtraDistance = width / 2f
            // Posted so width and height are measured: one turn per circumference, e.g. height 100
            // gives 360/314 ≈ 1.15 degrees per pixel.
            anglePerPx = (360 / (height * 3.14)).toFloat()
        }
    }

    private var anglePerPx = 0f

    override fun handleActionDown(event: MotionEvent?) {
        super.handleActionDown(event)
        // Each press restores the ball's own friction and clears the collision, since the last run
        // may have left the wood's friction set.
        horizontalU = ballU
        isCollision = false
    }

    override fun handleActionTouchMove(viewCurrentX: Float) {
        phWood?.let {
            // The contact line lies width/15 inside the wood. For example, wood at x=500 with
            // width 150 gives 510, and a ball edge at 530 moves the wood to 520.
            val woodHeadLineX = it.x + it.width / 15f
            val ballEndX = viewCurrentX + width
            if (ballEndX > woodHeadLineX) {
                it.x = ballEndX - it.width / 15f
            }
        }

    }

    override fun handleAutoMove(moveX: Float, currentSpeed: Float, nowTime:Long) {
        phWood?.let {
            val woodHeadLineX = it.x + it.width / 15f

            val ballEndX = moveX + width
            if (!isCollision && (ballEndX >= woodHeadLineX)) {
                stopAutoMove()
                x = woodHeadLineX - width
                drawUpMoveHeadLine(woodHeadLineX)
                // Momentum is shared over both masses, e.g. m=1, wood mass 3 and speed 8 give 2.
                val endSpeed = m * currentSpeed / (m + it.m)
                bevelledEndSpeed = endSpeed
                horizontalU = it.woodU
                isCollision = true
                decelerateStartTime = nowTime
                decelerateStartX = moveX
                // Both views stay untouchable until handleAutoMoveFinish re-enables them.
                it.touchEnable = false
                touchEnable = false
                startAutoMove()
            } else {
                super.handleAutoMove(moveX, currentSpeed, nowTime)
                if (isCollision)
                    // After contact, the wood's contact line is held on the ball's right edge.
                    it.x = moveX + width - it.width / 15f
            }

        } ?: super.handleAutoMove(moveX, currentSpeed, nowTime)
    }

    override fun handleAutoMoveFinish() {
        phWood?.let {
            it.touchEnable = true
            touchEnable = true
        }
    }

    override fun handleOtherFunction() {
        allShapes.forEach {
            if (it.func == PhConstants.FUNC_BALL)
                ball = addPPTImageView(it)
            else
                addNoFuncShape(it)
        }
        rotateCenter()
        m = getFloatParam("quality")
        ballU = getFloatParam("u")
        if (ballU <= 0)
            ballU = defaultBallU
    }


    override fun onMoveXLocationChange(distance: Float) {
        val degree = distance * anglePerPx
        // Requires ball to be assigned by handleOtherFunction. Rotation accumulates, e.g. 10 px at
        // 1.15 adds about 11.5 degrees.
        ball.rotation += degree
    }
}
