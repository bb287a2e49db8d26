/*
 * Reads a target shape and a duration from the block's components, then starts the inherited
 * doAfewTimeAnim.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeHideByAfewTimeHelper extends BaseAnimHideByAfewTimeHelper {

    @Override
    public void execute() {
        super.execute();

        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }

        // Components are read in order, so a later ShapeChoose or "nput" component overrides an
        // earlier one.
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
            if (component == null) {
                continue;
            }
            if (!TextUtils.isEmpty(component.Type)) {
                if (component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                    targetView = getTargetView(component.TargetId, component.TargetName);
                } else if (!TextUtils.isEmpty(component.Type) && component.Type.contains("nput")) {
                    try {
                        // Value is scaled by 1000, so "1.5" gives 1500, and a non-numeric Value
                        // falls back to 800.
                        animTime = (long) (Double.parseDouble(component.Value) * 1000);
                    } catch (NumberFormatException e) {
                        animTime = 800;
                    }
                }
            }
        }
        // Runs whether or not a target or a time was found in this loop.
        doAfewTimeAnim();
    }
}
