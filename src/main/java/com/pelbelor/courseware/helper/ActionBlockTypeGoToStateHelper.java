/*
 * Switches one shape on the slide to a chosen state. execute reads the target shape from a
 * ShapeChoose component and the state from a ShapeStateChoose component, then defers
 * slideView.switchTargetViewToTargetState through slideView.post. Nothing is posted when slideView
 * is null, when the component list is null or empty, or when no target id was found.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeGoToStateHelper extends BaseBlockHelper {

    private String targetViewId = null;
    private String targetViewName = null;

    /**
     * The state fields start as empty strings rather than null, and the state id is passed on as
     * it stands even when no ShapeStateChoose component set it.
     */
    private String targetStateId = "";
    private String targetStateName = "";

    @Override
    public void execute() {
        super.execute();
        if (slideView != null) {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                // There is no break, so when several components match, the last ShapeChoose and
                // the last ShapeStateChoose win.
                for (int i = 0; i < componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(component.Type)) {
                        if (component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                            targetViewId = component.TargetId;
                            targetViewName = component.TargetName;
                        } else if (component.Type.equalsIgnoreCase("ShapeStateChoose")) {
                            targetStateId = component.StateId;
                            targetStateName = component.StateName;
                        }

                    }

                }

                if (!TextUtils.isEmpty(targetViewId)) {
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.switchTargetViewToTargetState(targetViewId, targetViewName, targetStateId);
                        }
                    });
                }
            }
        }
    }
}
