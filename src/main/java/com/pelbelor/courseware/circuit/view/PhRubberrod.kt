/*
 * Declares the rubber rod as a dielectric rod that adds nothing to BaseDielectricRod, only
 * forwarding its arguments and requiring a non-null view list.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

class PhRubberrod(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>,
                  coursewareSlideView: CoursewareSlideView) :
        BaseDielectricRod(shape, params, slideViews, coursewareSlideView) {
}
