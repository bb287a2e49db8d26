/*
 * Implements every Animator.AnimatorListener callback as an empty body, so subclasses override
 * only the events they need, as the mask below does for onAnimationEnd.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog

import android.animation.Animator

/**
 * @Description 属性动画的空默认适配器
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
