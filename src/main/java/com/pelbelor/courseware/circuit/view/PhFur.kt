/*
 * Models fur rubbed against rubber rods. After the base friction check, about 3% of calls look up
 * the PhRubberrod children of the slide view. For each rod that is not hanging up and overlaps
 * this fur, one particle with positive = false is made in the overlap on the rod and one in the
 * fur's own region.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

class PhFur(
  shape: Presentation.Slide.Shape,
  params: FrameLayout.LayoutParams,
  slideViews: List<View>,
  coursewareSlideView: CoursewareSlideView
) : BaseTriboelectrification(shape, params, slideViews, coursewareSlideView) {
  
  private val rubberrodList = ArrayList<BaseDielectricRod>()
  
  private fun initRubberrodList() {
    // The scan repeats on every passing call until at least one rod is found. Removing before
    // adding keeps each rod in the list once.
    if (rubberrodList.size == 0) {
      val childCount = coursewareSlideView.childCount
      for (i in 0 until childCount) {
        coursewareSlideView.getChildAt(i).let {
          if (it is PhRubberrod) {
            rubberrodList.remove(it)
            rubberrodList.add(it)
          }
        }
      }
    }
  }
  
  override fun checkFriction() {
    super.checkFriction()
  
    // Only nextFloat values up to 0.03, about 3% of calls, go on past this point.
    if (random.nextFloat() > 0.03f) return
    
    initRubberrodList()
  
    val absoluteRegion = getAbsoluteRegion()
    for (rubberrodView in rubberrodList) {
      if (rubberrodView.isHangingUp()) continue
    
      val center = rubberrodView.getIntersectRegion(absoluteRegion)
    
      if (center.isEmpty) continue
    
      rubberrodView.createParticle(center, false)
      createParticle(getRegion(), false)
    }
  
  }
}
