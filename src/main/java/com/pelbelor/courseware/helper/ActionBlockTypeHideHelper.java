/*
 * Hides one shape. execute takes the target named by the block's ShapeChoose component, looks it
 * up with the inherited getTargetView, and defers slideView.hideTargetView through slideView.post.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeHideHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();
        String targetViewId = null;
        String targetViewName = null;

        if (componentsBeans != null && !componentsBeans.isEmpty()) {

            // Null components are skipped, and with no break the last valid ShapeChoose wins.
            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                if (component != null) {
                    if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                        targetViewId = component.TargetId;
                        targetViewName = component.TargetName;
                    }

                }
            }

        }

        // Called even when no component matched, and then the id and name are null. A null view
        // skips the hide.
        final View targetView = getTargetView(targetViewId, targetViewName);
        if (targetView != null) {
            if (slideView != null) {
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        // targetView is final so the Runnable can capture it.
                        slideView.hideTargetView(targetView);
                    }
                });
            }
        }
    }
}
