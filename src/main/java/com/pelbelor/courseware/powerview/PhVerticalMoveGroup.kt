/*
 * A FrameLayout that turns hung weight or an applied force into a vertical pixel offset and moves
 * the hook, pointer and weight group together by that offset. Callers set pxPerN and
 * maxMoveDistance and call calculateDefaultHeight first, because every distance and height is
 * derived from them. Weight changes play a spring animation that ends by resizing this view and
 * its parent. Pulley weight changes play a 200 ms linear animator that reports each step to a
 * PhVerticalSpringDynamometer parent. Drags and reverse forces cancel both animations and jump
 * straight to the new offset, and handleViewMove clamps every offset to 0..maxMoveDistance.
 */
package com.pelbelor.courseware.powerview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.pelbelor.courseware.PPTImageView

/**
 * Weight is multiplied by this and then by pxPerN, e.g. weight 100 × 0.01 = 1 N, and with pxPerN
 * 50 that gives a 50 px stretch.
 */
const val GRAVITATIONAL = 0.01f

/**
 * 垂直移动 hook 和 砝码布局，
 */
class PhVerticalMoveGroup constructor(context: Context) : FrameLayout(context) {
    //初始化布局高度
    private var defaultHeight = 0

    /**
     * 弹簧拉伸的像素数
     */
    var forceMoveDistance = 0f

    /**
     * 没有反作用力时，砝码使弹簧拉伸的像素数
     */
    private var noReverseForceMoveDistance = 0f

    /**
     * 每牛顿对应的像素数
     */
    var pxPerN = 0f

    /**
     * 最大可拉伸像素
     */
    var maxMoveDistance = 0f

    var hookWeightMoveGroup: PhHookWeightMoveGroup? = null
    var hasHookWeight = false

    var hook: PhVerticalHookView? = null

    var pointerView: PPTImageView? = null

    var moveListener: MoveListener? = null

    /**
     * Kept so that a new spring or a direct move can cancel the running one.
     */
    private var animation: SpringAnimation? = null

    private var valueAnimator: ValueAnimator? = null

    /**
     * Last value seen by the pulley animator, used to work out the change between frames.
     */
    private var valueAnimatorPreValue = 0f

    /**
     * Translated children can then draw outside this layout's bounds while the spring is
     * stretched.
     */
    init {
        clipChildren = false
    }

    /**
     * 计算默认的高度
     */
    fun calculateDefaultHeight() {
        // Posting defers the read until after layout, so height is measured; until it runs
        // defaultHeight stays 0.
        post {
            defaultHeight = height
        }
    }

    /**
     * 修改当前布局高度
     */
    private fun changeCurrentViewHeight(height: Int) {
        val layoutParams = this.layoutParams
        layoutParams.height = height
        // Reassigning layoutParams requests a new layout; changing the height field alone would
        // not.
        this.layoutParams = layoutParams
    }

    /**
     * 修改父布局高度
     */
    private fun changeParentViewHeight(height: Int) {
        // Assumes the view is attached under a ViewGroup; the cast fails otherwise.
        val parent = parent as ViewGroup
        val layoutParams = parent.layoutParams
        layoutParams.height = height
        parent.layoutParams = layoutParams
    }

    /**
     * 修改当前布局和父布局的高度
     */
    private fun changeViewHeight(endValue: Float) {
        val phHookWeightMoveGroup = hookWeightMoveGroup
        if (phHookWeightMoveGroup != null) {
            // Posted so the weight group's measured height is current. For example, measured 120 +
            // offset 50 + default 200 − 5 dp (15 px at density 3) gives 355.
            phHookWeightMoveGroup.post {
                val value = phHookWeightMoveGroup.measuredHeight + endValue + defaultHeight - ExperimentUtil.dipToPx(context, 5f)
                val newHeight = value.toInt()
                changeCurrentViewHeight(newHeight)
                changeParentViewHeight(newHeight)
            }
        } else {
            // Without a weight group the height is just default plus offset, e.g. 200 + 50 = 250.
            val newHeight = (defaultHeight + endValue).toInt()
            changeCurrentViewHeight(newHeight)
            changeParentViewHeight(newHeight)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////改变位置 start //////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    private fun changeViewPosition(disY: Float) {
        // Sets the same absolute translation on all three views so they move as one, then tells
        // the listener.
        hook?.translationY = disY
        pointerView?.translationY = disY
        hookWeightMoveGroup?.translationY = disY
        moveListener?.onActionMove(disY)
    }

    private fun handleViewMove(dis: Float, needAnimation: Boolean) {
        handleViewMove(dis, needAnimation, false)
    }

    private fun startAnimation(startValue: Float, endValue: Float) {
        val springForce = SpringForce(endValue)
        // A damping ratio of 0.2 is underdamped, so the hook bounces around the target before it
        // settles.
        springForce.dampingRatio = 0.2f
        springForce.stiffness = 200f
        // Cancels the previous spring so that two springs never drive the views at once.
        animation?.cancel()
        @Suppress("INACCESSIBLE_TYPE")
        val springAnimation = SpringAnimation(FloatValueHolder())
        springAnimation.spring = springForce
        springAnimation.setStartValue(startValue)
        springAnimation.addUpdateListener { _, value, _ ->
            changeViewPosition(value)
        }
        // Resizes to the target offset only after the spring settles, not on every frame.
        springAnimation.addEndListener { _, _, _, _ -> changeViewHeight(endValue) }
        // These bounds match the clamp range used in handleViewMove.
        springAnimation.setMinValue(0f)
        springAnimation.setMaxValue(maxMoveDistance)
        springAnimation.start()
        animation = springAnimation
    }

    private fun startPulleyAnimation(startValue: Float, endValue: Float) {
        valueAnimator?.cancel()
        // Resets the previous value so the first frame's change is measured from the start value.
        valueAnimatorPreValue = startValue
        val valueAnimator = ValueAnimator.ofFloat(startValue, endValue)
        valueAnimator.duration = 200
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            changeViewPosition(value)
            val parent = parent
            if (parent is PhVerticalSpringDynamometer) {
                // Positive when the hook moves up, e.g. previous 40 and value 30 give 10.
                val distance = valueAnimatorPreValue - value
                parent.handlePhPulleyForceMove(value, distance)
            }
            valueAnimatorPreValue = value
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            // Android also calls this after a cancel, so the parent receives endValue even when a
            // newer move interrupts.
            override fun onAnimationEnd(animation: Animator) {
                val parent = parent
                if (parent is PhVerticalSpringDynamometer) {
                    parent.pulleyAnimationEnd(endValue)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

        })
        valueAnimator.start()
        this.valueAnimator = valueAnimator
    }


    /**
     * 计算所有砝码的重量（包括单位），计算出对应弹簧拉伸的像素数
     */
    fun changeWeight() {
        val childCount = hookWeightMoveGroup?.childCount ?: 0
        var totalWeight = 0f
        if (childCount > 0){
            for (i in 0..childCount) {
                val childAt = hookWeightMoveGroup?.getChildAt(i)
                if (childAt != null) {
                    // Casts each child, so every child of the weight group must be a PhHookWeight.
                    totalWeight += (childAt as PhHookWeight).getHookWeight()
                }
            }
        }
        forceMoveDistance = totalWeight * GRAVITATIONAL * pxPerN
        // Stored as the baseline that handleReverseForce subtracts from.
        noReverseForceMoveDistance = forceMoveDistance
        handleViewMove(forceMoveDistance, true)
    }

    fun getPhHookWeight(): PhHookWeight? {
        var phHookWeight: PhHookWeight? = null
        val hookWeightMoveGroup = hookWeightMoveGroup
        if (hookWeightMoveGroup != null) {
            val childCount: Int = hookWeightMoveGroup.childCount
            if (childCount > 0) {
                // Returns only the first child.
                phHookWeight = hookWeightMoveGroup.getChildAt(0) as PhHookWeight
            }
        }
        return phHookWeight
    }

    /**
     * 移动 hook
     */
    fun handleMove(dis: Float) {
        // The drag is relative, e.g. current 30 + dis 5 moves to 35 with no animation.
        val moveDis = (hook?.translationY ?: 0f) + dis
        handleViewMove(moveDis, false)
    }

    /**
     * 处理滑轮重量改变
     */
    fun handlePulleyWeight(weight: Float) {
        // Leaves noReverseForceMoveDistance unchanged, so later reverse forces still measure from
        // the last changeWeight result.
        forceMoveDistance = weight * GRAVITATIONAL * pxPerN
        handleViewMove(forceMoveDistance, true, true)
    }

    /**
     * 处理反作用力
     */
    fun handleReverseForce(reverseForce: Float) {
        // For example, baseline 50 px with force 0.4 and pxPerN 50 gives 50 − 20 = 30 px.
        val weight = reverseForce * pxPerN

        handleViewMove(noReverseForceMoveDistance - weight, false)
    }

    fun handleUp() {
        // On release the offset springs back to the stretch from the weights alone.
        changeWeight()
    }

    fun reset() {
        // Drops the references only; views keep their translation and animations are not
        // cancelled.
        hookWeightMoveGroup = null
        hasHookWeight = false
    }

    private fun handleViewMove(dis: Float, needAnimation: Boolean, needValueAnimator: Boolean) {
        var moveDis = dis
        // With maxMoveDistance 300, 350 becomes 300 and −10 becomes 0.
        if (moveDis < 0) {
            moveDis = 0f
        } else if (moveDis > maxMoveDistance) {
            moveDis = maxMoveDistance
        }
        if (needAnimation) {
            if (needValueAnimator) {
                // Both animations start from the hook's current translation, so motion continues
                // from where it is.
                startPulleyAnimation(hook?.translationY ?: 0f, moveDis)
            } else {
                startAnimation(hook?.translationY ?: 0f, moveDis)
            }
        } else {
            // Both animators are cancelled so their next frames cannot overwrite the direct
            // position.
            animation?.cancel()
            valueAnimator?.cancel()
            changeViewPosition(moveDis)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //////////////////////// 改变位置 end///////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never intercepts, so touch events always reach the children.
        return false
    }
}
