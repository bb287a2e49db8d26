/*
 * Silk that charges glass rods by rubbing. checkFriction continues on about 3% of calls and
 * gathers the slide's PhGlassrod views once. For each rod that is not hanging and overlaps the
 * silk, it creates particles on the rod within the overlap and over the silk's own region.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.Region
import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

class PhSilk(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>,
             coursewareSlideView: CoursewareSlideView) :
        BaseTriboelectrification(shape, params, slideViews, coursewareSlideView) {

    /**
     * Typed as BaseDielectricRod but filled only with PhGlassrod views.
     */
    private val glassrodList = mutableListOf<BaseDielectricRod>()

    private fun initGlassrodList() {
        if (glassrodList.size == 0) {
            val slideViewCount = coursewareSlideView.childCount
            for (i in 0 until slideViewCount) {
                val view = coursewareSlideView.getChildAt(i)
                if (view is PhGlassrod) {
                    glassrodList.remove(view)
                    glassrodList.add(view)
                }
            }
        }
    }

    override fun checkFriction() {
        super.checkFriction()
        if (random.nextFloat() > 0.03f) {
            return
        }
        initGlassrodList()
        val region = getAbsoluteRegion()
        glassrodList.forEach {
            if (it.isHangingUp()) {
                return@forEach
            }
            val ibr = it.getIntersectRegion(region)
            if (!ibr.isEmpty) {
                it.createParticle(ibr)
                val pibr = getRegion()
                createParticle(pibr)
                // This only skips to the next rod, so every overlapping rod is processed.
                return@forEach
            }
        }
    }
}
