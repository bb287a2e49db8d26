/*
 * Declares the metal rod as a conductive element; every behaviour comes from
 * BaseConductiveElement, which receives the constructor arguments unchanged.
 */
package com.pelbelor.courseware.circuit.view

import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

class PhMetalrod(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: List<View>?, coursewareSlideView: CoursewareSlideView)
    : BaseConductiveElement(shape, params, slideViews, coursewareSlideView) {
}
