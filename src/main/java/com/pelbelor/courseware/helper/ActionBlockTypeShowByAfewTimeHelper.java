/*
 * Reads a target shape and a duration from the block's components, then starts the inherited
 * doShowAfewTimeAnim.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeShowByAfewTimeHelper extends BaseAnimShowByAfewTimeHelper {

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans ==null || componentsBeans.isEmpty()){
            return;
        }
        for (int j = 0; j < componentsBeans.size(); j++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(j);
            if (component == null) {
                continue;
            }
            // A ShapeChoose without a TargetId is not taken as the target, and a later valid
            // ShapeChoose overrides an earlier one.
            if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                targetView = getTargetView(component.TargetId, component.TargetName);
            } else if (!TextUtils.isEmpty(component.Type) && component.Type.contains("nput")) {
                try {
                    // Value is scaled by 1000, so "2" gives 2000, and a non-numeric Value falls
                    // back to 800.
                    animTime = (long) (Double.parseDouble(component.Value) * 1000);
                } catch (NumberFormatException e) {
                    animTime = 800;
                }
            }
        }
        // Called whether or not a target or a time was found.
        doShowAfewTimeAnim();
    }
}
