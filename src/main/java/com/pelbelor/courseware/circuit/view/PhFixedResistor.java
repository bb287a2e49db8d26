/*
 * Fixed resistor group with no behaviour of its own. Everything, including how the constructor's
 * shape, layout and child views are used, comes from BaseElectricalGroup.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 定值电阻
 */
public class PhFixedResistor extends BaseElectricalGroup {

    public PhFixedResistor(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> viewList, CoursewareSlideView coursewareSlideView) {
        super(shape, layoutParams, viewList, coursewareSlideView);
    }
}
