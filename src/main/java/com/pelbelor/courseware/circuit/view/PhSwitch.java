/*
 * Models a two-state switch whose state string and resistance live in the shape's electrical data:
 * "on" means 0 ohms, off means 100,000,000. The handle child, recognised in addView, gets a click
 * listener that calls toggle, which flips the state, rotates the handle between 360 and 330
 * degrees and triggers a circuit recalculation; detaching forces the switch off in the model.
 */
package com.pelbelor.courseware.circuit.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

public class PhSwitch extends BaseElectricalGroup {

    private static final String stateOn = "on";
    private static final String stateOff = "off";

    private Presentation.Slide.Shape handleShape;
    private View handleView;

    public PhSwitch(Presentation.Slide.Shape shape, FrameLayout.LayoutParams params, List<View> views, CoursewareSlideView coursewareSlideView) {
        super(shape, params, views, coursewareSlideView);
        Presentation.Slide.Shape.ExtensionStyleBean style = shape.extensionStyle;
        // An empty state defaults to on; any other non-"on" value keeps its text but gets the off
        // resistance.
        if (TextUtils.isEmpty(style.electricalExp.state) || style.electricalExp.state.equalsIgnoreCase(stateOn)) {
            style.electricalExp.state = stateOn;
            style.electricalExp.resistance = 0d;
        } else {
            style.electricalExp.resistance = 100_000_000;
        }

        for (Presentation.Slide.Shape inShape : shape.shapeList) {
            if ("handle".equals(inShape.func)) {
                handleShape = inShape;
                break;
            }
        }
    }

    /**
     * Kept as one instance so removeCallbacks can cancel a pending delayed recalculation.
     */
    private Runnable calculateRunnable = new Runnable() {
        @Override
        public void run() {
            electrical4Slide.calculateElectrical(false);
        }
    };

    /**
     * Only the exact string "off" turns the switch on; any other state switches it off.
     */
    private void toggle(Presentation.Slide.Shape.ExtensionStyleBean electricalExpShape) {
        int angle = 330;
        if (electricalExpShape.electricalExp.state.equals(stateOff)) {
            angle = 360;
            electricalExpShape.electricalExp.state = stateOn;
            electricalExpShape.electricalExp.resistance = 0d;
        } else {
            electricalExpShape.electricalExp.state = stateOff;
            electricalExpShape.electricalExp.resistance = 100_000_000;
        }
        rotateView(handleShape, angle, 200);
        // Drops any pending recalculation first, so only the latest click's one stays queued.
        // Turning on waits 200 ms, matching the value passed to rotateView; turning off
        // recalculates at once.
        removeCallbacks(calculateRunnable);
        if (stateOn.equals(electricalExpShape.electricalExp.state)) {
            postDelayed(calculateRunnable, 200);
        } else {
            calculateRunnable.run();
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        WaitBlockEntity entity = (WaitBlockEntity) child.getTag();
        if (handleShape != null && entity != null && handleShape.name.equals(entity.TargetName) &&
                String.valueOf(handleShape.id).equals(entity.TargetId)) {
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(shape.extensionStyle);
                }
            });
            handleView = child;
            // Posted so the starting handle angle is applied after the view is added, with 0
            // instead of 200 as the rotateView argument; unknown states keep 330.
            handleView.post(new Runnable() {
                @Override
                public void run() {
                    if (handleView != null) {
                        int angle = 330;
                        switch (shape.extensionStyle.electricalExp.state) {
                            case stateOn:
                                angle = 360;
                                break;
                            case stateOff:
                                angle = 330;
                                break;
                        }
                        rotateView(handleShape, angle, 0);
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Writes to the shared shape data, so the off state remains in the model after the view is
        // gone.
        shape.extensionStyle.electricalExp.state = stateOff;
        shape.extensionStyle.electricalExp.resistance = 100_000_000;
    }
}
