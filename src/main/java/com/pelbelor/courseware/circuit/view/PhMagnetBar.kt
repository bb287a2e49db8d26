/*
 * A bar magnet built on BaseMagnetGroup. Init sets maxAttractCount to 20.0 and the shape's magnet
 * type to HorizontalBar, then calls checkToAttract once after a one-second delay.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.circuit.entity.MagnetType
import com.pelbelor.courseware.entity.Presentation

class PhMagnetBar(
  shape: Presentation.Slide.Shape?,
  params: FrameLayout.LayoutParams?,
  slideViews: MutableList<View>?,
  coursewareSlideView: CoursewareSlideView?
) : BaseMagnetGroup(
  shape, params, slideViews, coursewareSlideView
) {
  
  init {
    maxAttractCount = 20.0
    this.shape.extensionStyle.electricalExp.magnetType = MagnetType.HorizontalBar
    postDelayed({ checkToAttract() }, 1000)
  }
}
