/*
 * Moves static charge through a group of touching conductors and the glass and rubber rods that
 * overlap them. It starts from this element and grows one shared region over every conductor whose
 * region meets it, adding up their signed particle counts. Rod particles that lie inside that
 * region are added in, counting positive for glass and negative for rubber. Only the net sign
 * survives: opposite-sign particles are deleted and the remaining count is shared out across the
 * rods and conductors. The temporary lists, maps and region are filled fresh on each check and
 * emptied at the end.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.circuit.entity.Particle
import com.pelbelor.courseware.entity.Presentation

open class BaseConductiveElement(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>?, coursewareSlideView: CoursewareSlideView) :
        BaseTriboelectrification(shape, params, slideViews, coursewareSlideView) {
    /**
     * Filled by checkToTransferCharge with this element first, then each connected conductor in
     * the order found; emptied again when the check ends.
     */
    val temConductiveElements = mutableListOf<BaseConductiveElement>()//与该元素接触的所有导体 包括自己
    //需要检测的实体 与导体元素接触的总区域
    var unionRegion = Region()

    //相连导体元素上的电荷总数 正电荷为正 负电荷为负
    var temConductiveChargecount = 0

    /**
     * Each glass or rubber rod whose particles fall inside unionRegion, mapped to just those
     * particles; rods with none inside are never entered.
     */
    val temGlassrods = mutableMapOf<PhGlassrod, MutableList<Particle>>()
    val temRubberrods = mutableMapOf<PhRubberrod, MutableList<Particle>>()

    /**
     * Deletes the particles on needClearnRods and on same-group conductors of the opposite sign,
     * then splits chargeCount among the rods in needDistributiveRods and the conductors. Rods
     * already holding no more than a fair share keep their particles and leave the map, so the
     * share is recomputed for the rest.
     */
    private fun distributeCharge(chargeCount: Int, needClearnRods: Map<out BaseDielectricRod, MutableList<Particle>>, needDistributiveRods: MutableMap<out BaseDielectricRod, MutableList<Particle>>, residualPositive: Boolean) {
        var residualCharge = chargeCount
        //清空需要清空的棒上的电荷
        needClearnRods.forEach { (rod, pars) ->
            rod.deleteParticle(pars)
        }
        //判断需要保留多少电荷的元素
        var needContinueJudge = true
        //清空不和residualPositive正负符号一样的导体元素的电荷
        temConductiveElements.forEach {
            // The sign is read from the first particle only, so each element is taken to hold
            // particles of one sign.
            if (it.particles.size > 0 && it.particles[0].positive != residualPositive) {
                it.deleteParticle(it.particles)
            }
        }
        // Example: 10 charges, rods A=2 and B=8, two conductors. Pass 1: 10/4 = 2.5, A (2) stays
        // as is and leaves, residual 8. Pass 2: 8/3 ≈ 2.67, B (8) exceeds it, nothing leaves, loop
        // ends.
        while (needDistributiveRods.isNotEmpty() && needContinueJudge) {
            //平均值 可能是小数
            val average = (residualCharge / (needDistributiveRods.size + temConductiveElements.size).toDouble())
            val iterator = needDistributiveRods.iterator()
            //平均值大于等于电荷数的棒留下 需要继续判断
            needContinueJudge = false
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.size <= average) {
                    residualCharge -= entry.value.size
                    iterator.remove()
                    //小于等于平均值的 pars 完全不变
                    needContinueJudge = true
                }
            }
        }
        // Holds the number of receivers, not an average; the conductor list always contains at
        // least the element that started the check.
        val average = (needDistributiveRods.size + temConductiveElements.size).toDouble()
        if (average <= 0) {
            return
        }
        //向上取整 ceil 细分到的电荷数
        val ceil = Math.ceil(residualCharge / average)
        //为平均值小于电荷数的棒配额 其他棒删除电荷 向上取整 保证备用的电荷足够分配
        needDistributiveRods.forEach {
            // Continuing the example: ceil(8/3) = 3, B keeps 3 and loses 5, residual 5. min()
            // stops a rod from keeping more than is left.
            val keep = Math.min(ceil.toInt(), residualCharge)
            it.key.deleteParticle(it.value.subList(keep, it.value.size))
            //减去已经分配的
            residualCharge -= keep
        }
        //储存导体元素中备用的电荷
        temConductiveElements.forEach {
            //导体元素回收电荷直至 residualCharge 值为 0
            if (residualCharge <= 0) {
                it.deleteParticle(it.particles)
                return@forEach
            }
            // The last receiver gets exactly what remains. Example: conductor 1 is set to 3
            // (residual 2), conductor 2 to 2, total 2+3+3+2 = 10.
            if (residualCharge <= ceil) {
                if (it.particles.size > residualCharge) {
                    it.deleteParticle(it.particles.subList(residualCharge, it.particles.size))

                } else {
                    it.createParticle(it.baseRegion, residualPositive, residualCharge - it.particles.size, true)

                }
                residualCharge = 0
                return@forEach
            }
            //为导体元素配额
            if (it.particles.size > ceil) {
                it.deleteParticle(it.particles.subList(ceil.toInt(), it.particles.size))
            } else {
                it.createParticle(it.baseRegion, residualPositive, ceil.toInt() - it.particles.size, true)
            }
            residualCharge -= ceil.toInt()
        }
    }

    /**
     * Recursive flood fill: each conductor that meets the region grows the region, so a chain
     * A–B–C joins even when A and C never touch.
     */
    private fun getConnectedConductiveElements(absoluteRegion: Region) {
        conductiveElements.forEach {
            if (!temConductiveElements.contains(it) && !it.getIntersectRegion(absoluteRegion).isEmpty) {
                //移除 加入顺序保证正确
                temConductiveElements.remove(it)
                temConductiveElements.add(it)

                // The signed charge counts only the first particle's sign, positive adding and
                // negative subtracting.
                if (it.particles.size > 0) {
                    if (it.particles[0].positive) {
                        temConductiveChargecount += it.particles.size
                    } else {
                        temConductiveChargecount -= it.particles.size
                    }
                }
                // The same Region object is widened in place, so the recursive call and the outer
                // loop both see the larger area.
                absoluteRegion.op(it.getAbsoluteRegion(), Region.Op.UNION)
                getConnectedConductiveElements(absoluteRegion)
            }
        }
    }


    override fun checkFriction() {
        super.checkFriction()
        // Charge moves only after the base class has finished its friction check.
        checkToTransferCharge()
    }

    fun checkToTransferCharge() {
        // Reset, so nothing carries over from an earlier check on this or another element.
        temConductiveElements.clear()
        temConductiveChargecount = 0

        unionRegion.set(this.getAbsoluteRegion())

        temConductiveElements.add(this)

        if (particles.size > 0) {
            if (particles[0].positive) {
                temConductiveChargecount += particles.size
            } else {
                temConductiveChargecount -= particles.size
            }
        }
        getConnectedConductiveElements(unionRegion)

        temGlassrods.clear()
        temRubberrods.clear()

        var totalGlassrodCharge = 0
        var totalRubberrodCharge = 0
        //检测需要传递电荷的元素
        dielectricRods.forEach {
            val absoluteRegion = it.getIntersectRegion(unionRegion)
            // A rod that is not hanging on a bracket passes even with no overlap, but only
            // particles inside the region are taken.
            if (!absoluteRegion.isEmpty || !it.isHangingUp()) {
                val isglass = (it is PhGlassrod)
                val transPars = mutableListOf<Particle>()
                // Particle coordinates are scaled by the shape's ScaleRatio before the contains
                // test, to match the region's absolute coordinates.
                it.particles.forEach { par ->
                    //判断电荷的绝对位置是否在重合区域
                    if (absoluteRegion.contains((par.x * it.shape.shapeStyle.ScaleRatio).toInt(), (par.y * it.shape.shapeStyle.ScaleRatio).toInt())) {
                        transPars.add(par)
                    }
                }
                if (transPars.size > 0) {
                    if (isglass) {
                        totalGlassrodCharge += transPars.size
                        temGlassrods[it as PhGlassrod] = transPars
                    } else {
                        totalRubberrodCharge += transPars.size
                        temRubberrods[it as PhRubberrod] = transPars
                    }
                }
            }
        }
        val totalCharge = totalGlassrodCharge - totalRubberrodCharge + temConductiveChargecount
        // Zero neutralises everything. A positive total clears the rubber rods and gives the
        // charge to glass rods and conductors, a negative total does the reverse.
        if (totalCharge == 0) {
            //中和所有电荷
            temConductiveElements.forEach {
                it.deleteParticle(it.particles)
            }
            temGlassrods.forEach {
                it.key.deleteParticle(it.value)
            }
            temRubberrods.forEach {
                it.key.deleteParticle(it.value)
            }
        } else if (totalCharge > 0) {
            //为正 传给玻璃棒 玻璃棒电荷为正
            distributeCharge(Math.abs(totalCharge), temRubberrods, temGlassrods, true)
        } else if (totalCharge < 0) {
            //为负 传给橡胶棒 橡胶棒电荷为负
            distributeCharge(Math.abs(totalCharge), temGlassrods, temRubberrods, false)
        }
        //将相关变量清空 释放内存
        unionRegion.setEmpty()
        // Emptied so the element holds no references to other views between checks.
        temConductiveElements.clear()
        temGlassrods.clear()
        temRubberrods.clear()
    }


}
