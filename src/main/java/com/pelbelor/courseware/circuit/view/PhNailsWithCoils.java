/*
 * Sets how many items coil-wound nails can attract, based on turns and current, then leaves
 * attraction itself to BaseMagnetGroup.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class PhNailsWithCoils extends BaseMagnetGroup {

    public PhNailsWithCoils(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rlp, List<View> subviews, CoursewareSlideView coursewareSlideView) {
        super(shape, rlp, subviews, coursewareSlideView);
    }

    @Override
    public void checkToAttract(double value) {
        // Example: 100 turns at value 0.2 give 100 * 0.2 * 0.15 = 3.0. A negative value gives the
        // same count but sets reverse.
        this.maxAttractCount = Math.abs(((double) this.shape.extensionStyle.electricalExp.numberOfTurns) * value * 0.15d);
        this.reverse = value < 0.0d;
        super.checkToAttract(value);
    }
}
