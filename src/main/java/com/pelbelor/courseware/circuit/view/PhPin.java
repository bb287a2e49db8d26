/*
 * Ferromagnetic pin that adds nothing to BaseFerromagneticGroup; its constructor passes every
 * argument through, so all behaviour comes from the base class.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class PhPin extends BaseFerromagneticGroup {

    public PhPin(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rlp, List<View> subviews, CoursewareSlideView coursewareSlideView) {
        super(shape, rlp, subviews, coursewareSlideView);
    }
}
