/*
 * Moves one shape back to its previous state. The first ShapeChoose component names the shape, and
 * slideView.switchToPreState is deferred through slideView.post.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypePreviousStateHelper extends BaseBlockHelper {

    private String targetViewId = null;
    private String targetViewName = null;

    @Override
    public void execute() {
        super.execute();
        if (slideView != null) {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {

                for (int i = 0; i < componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                    // TargetId is not checked here, so the loop stops at the first ShapeChoose
                    // even when its id is empty. The check below then skips the post.
                    if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose")) {
                        targetViewId = component.TargetId;
                        targetViewName = component.TargetName;
                        break;
                    }

                }
                if (!TextUtils.isEmpty(targetViewId)) {
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.switchToPreState(targetViewId, targetViewName);
                        }
                    });
                }
            }
        }
    }
}
