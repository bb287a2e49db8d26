/*
 * Battery group that breaks itself when the current passed to setCurrent exceeds its configured
 * limit in either direction.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 电池
 */
public class PhBattery extends BaseElectricalGroup {
    public PhBattery(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> viewList, CoursewareSlideView coursewareSlideView) {
        super(shape, layoutParams, viewList, coursewareSlideView);
    }

    public void setCurrent(double v) {
        final LocalElectricalExp electricalExp = this.shape.extensionStyle.electricalExp;

        // A non-positive limit becomes 50 and is stored back into the shape's data for later
        // calls. With that default, -60 breaks the battery and 50 does not.
        if (electricalExp.brokenCurrent <= 0) {
            electricalExp.brokenCurrent = 50;
        }
        /*
         * 长期短接电池会炸裂
         */
        if (Math.abs(v) > this.shape.extensionStyle.electricalExp.brokenCurrent) {
            setBroken();
        }
    }
}
