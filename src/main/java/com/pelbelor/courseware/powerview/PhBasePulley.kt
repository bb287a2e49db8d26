/*
 * Base view group for a pulley setup that tracks an optional group of hook weights and gives
 * subclasses the hook's bounds and the weights' total.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.RectF
import com.pelbelor.courseware.PPTImageView

/**
 * 滑轮参考系
 */
abstract class PhBasePulley(context: Context?) : PhViewGroup(context) {
    // 钩码活动组
    var hookWeightMoveGroup: PhHookWeightMoveGroup? = null
    // 滑轮的钩子
    lateinit var pulleyHook: PPTImageView
    // 滑轮上有钩码
    var hasHookWeight = false

    /**
     * 滑轮上方当前钩子在参考系中的位置
     */
    val hookRectF: RectF get() {
        // Recomputed on every read; pulleyHook must be assigned first or the lateinit access
        // throws.
        return getViewLocationRect(pulleyHook)
    }

    protected val weight: Float
        get() = hookWeightMoveGroup?.let {
            var result = 0.0f
            if (it.childCount > 0) {
                for (i in 0..it.childCount) {
                    val weight = it.getChildAt(i)?.let { it as PhHookWeight }
                    result += weight?.hookWeight ?: 0f
                }
            }
            result
        } ?: 0f

    /**
     * 重置钩码状态
     */
    fun rest() {
        // Drops only the reference; the group's own children are left untouched.
        hasHookWeight = false
        hookWeightMoveGroup = null
    }

    /**
     * 更换重力
     */
    open fun changeWeight() {}
}
