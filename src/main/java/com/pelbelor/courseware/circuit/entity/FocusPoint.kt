/*
 * Both values are recomputed from the whole list after every add or delete, so they always match
 * the current particles. point is a single PointF changed in place, so a caller holding it sees
 * later updates.
 */
package com.pelbelor.courseware.circuit.entity

import android.graphics.PointF

/**
 * 一个带电物体上电荷的集中点：chargeCount 为净电荷数（正电荷为正，负电荷为负），
 * point 为所有电荷粒子的平均位置（绘制坐标）。
 */
class FocusPoint {
    private val particles = ArrayList<Particle>()

    var chargeCount = 0
        private set

    val point = PointF()

    fun addParticle(particle: Particle) {
        particles.add(particle)
        update()
    }

    fun deleteParticle(deleted: Collection<Particle>) {
        // Deleted particles are matched with equals, which for Particle is identity. A particle
        // that isn't in the list is ignored.
        particles.removeAll(deleted.toSet())
        update()
    }

    /**
     * For example, + at (0,0), + at (10,0) and − at (20,30) give chargeCount 1 and point (10,10).
     * With no particles left, the point resets to (0,0).
     */
    private fun update() {
        var count = 0
        var sumX = 0f
        var sumY = 0f
        for (p in particles) {
            count += if (p.positive) 1 else -1
            sumX += p.x
            sumY += p.y
        }
        chargeCount = count
        if (particles.isEmpty()) {
            point.set(0f, 0f)
        } else {
            point.set(sumX / particles.size, sumY / particles.size)
        }
    }
}
