/*
 * A glass rod element that adds nothing to BaseDielectricRod and passes its four constructor
 * arguments straight through.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

class PhGlassrod(
  shape: Presentation.Slide.Shape,
  params: FrameLayout.LayoutParams,
  slideViews: List<View>,
  coursewareSlideView: CoursewareSlideView
) : BaseDielectricRod(
  shape, params, slideViews, coursewareSlideView
)
