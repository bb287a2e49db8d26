/*
 * limitFrames is fixed at construction as limitTimes × FRAMES_PER_SECOND. The start frame is
 * picked at random from 0 to limitFrames − 1, so the first false from renew comes after between 1
 * and limitFrames calls.
 */
package com.pelbelor.courseware.circuit.entity

import kotlin.random.Random

/**
 * 摩擦起电的电荷粒子：位置（绘制坐标）、正负、半径。
 * 每帧调用 renew() 推进粒子的显示周期，一个周期为 limitTimes 秒（每秒 10 帧），周期结束的那一帧返回 false：
 * 存活的粒子在这一帧不绘制并开始下一个周期（闪烁），待删除的粒子在这一帧被移除。
 */
class Particle(
    var x: Int,
    var y: Int,
    var positive: Boolean,
    var radius: Float,
    val limitTimes: Int
) {
    private val limitFrames = limitTimes * FRAMES_PER_SECOND
    // 随机的起始帧，避免所有粒子同时闪烁
    private var frame = if (limitFrames > 0) Random.nextInt(limitFrames) else 0

    /**
     * For example, limitTimes 2 gives a 20-frame cycle. When limitTimes is 0 or less, limitFrames
     * is at most 0 and every call returns false.
     */
    fun renew(): Boolean {
        frame++
        if (frame >= limitFrames) {
            frame = 0
            return false
        }
        return true
    }

    companion object {
        private const val FRAMES_PER_SECOND = 10
    }
}
