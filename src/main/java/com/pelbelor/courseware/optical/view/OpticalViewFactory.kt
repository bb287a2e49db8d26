/*
 * Maps a slide shape's func string to the optical group that shows and runs it.
 */
package com.pelbelor.courseware.optical.view

import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation

object OpticalViewFactory {
    /**
     * Matching is exact and case-sensitive, and any other func returns null, so callers must
     * handle shapes that are not optical views. Each call builds a new view.
     */
    fun getView(
        shape: Presentation.Slide.Shape,
        params: FrameLayout.LayoutParams,
        slideViews: MutableList<View>,
        courseView: CoursewareSlideView
               ): BaseOpticalGroup? {
        return when (shape.func) {
            "expOpFoldPaperboard" -> OpFoldPaperboard(shape, params, slideViews, courseView)
            "expOpFlatMirrorImaging" -> OpFlatMirrorImaging(shape, params, slideViews, courseView)
            "expOpFlatLens" -> OpFlatLens(shape, params, slideViews, courseView)
            "expOpConvexLens" -> OpConvexLens(shape, params, slideViews, courseView)
            "expOpConvexLensImaging" -> OpConvexLensImaging(shape, params, slideViews, courseView)
            "expOpTriplePrism" -> OpTriplePrism(shape, params, slideViews, courseView)
            "expOpConcaveLens" -> OpConcaveLens(shape, params, slideViews, courseView)
            "expOpProtractor" -> OpProtractor(shape, params, slideViews, courseView)
            "expOpPinHoleImaging" -> OpPinHoleImaging(shape, params, slideViews, courseView)
            "expOpLaserPen" -> OpLaserPen(shape, params, slideViews, courseView)
            "expOpGlassFlume" -> OpGlassFlume(shape, params, slideViews, courseView)
            else -> null
        }
    }
}
