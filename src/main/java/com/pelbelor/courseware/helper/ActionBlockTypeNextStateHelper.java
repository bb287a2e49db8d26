/*
 * Advances one shape to its next state. The first ShapeChoose component with a non-empty TargetId
 * names the shape, and slideView.switchToNextState is deferred through slideView.post.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeNextStateHelper extends BaseBlockHelper {
    private String targetViewId = null;
    private String targetViewName = null;

    @Override
    public void execute() {
        super.execute();
        if (slideView != null) {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {

                for (int i = 0; i < componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                        targetViewId = component.TargetId;
                        targetViewName = component.TargetName;
                        // The break keeps the first match, so later ShapeChoose components are
                        // ignored.
                        break;
                    }
                }

                // Nothing is posted when slideView is null, when the list is null or empty, or
                // when no component matched.
                if (!TextUtils.isEmpty(targetViewId)) {
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.switchToNextState(targetViewId, targetViewName);
                        }
                    });
                }
            }
        }
    }
}
