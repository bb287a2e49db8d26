/*
 * Shows or hides one shape over a duration. It takes the target from ShapeChoose, the time from an
 * "nput" component and the option from Choose, then calls the inherited doAfewTimeAnim.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeToShowOrHideByAfewTimeHelper extends BaseAnimShowOrHideByAfewHelper {
    @Override
    public void execute() {
        super.execute();
        if (componentsBeans ==null || componentsBeans.isEmpty()){
            return;
        }
        for (int j = 0; j < componentsBeans.size(); j++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(j);
            if (component == null){
                continue;
            }
            if (!TextUtils.isEmpty(component.Type)) {
                // Unlike the show-only and hide-only variants, a ShapeChoose with an empty
                // TargetId is still passed to getTargetView, and a later ShapeChoose replaces the
                // result.
                if (component.Type.equalsIgnoreCase("ShapeChoose")) {
                    targetView = getTargetView(component.TargetId, component.TargetName);
                }
                if (!TextUtils.isEmpty(component.Type) && component.Type.contains("nput")) {
                    try {
                        // Value is scaled by 1000, so "1" gives 1000, and a non-numeric Value
                        // falls back to 800.
                        animTime = (long) (Double.parseDouble(component.Value) * 1000);
                    } catch (NumberFormatException e) {
                        animTime = 800;
                    }
                }

                if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("Choose")) {
                    try {
                        // Any failure reading the option, such as a null ChooseList, leaves
                        // showOrHide unchanged.
                        showOrHide = component.ChooseList.get(component.ChooseIndex);
                    }catch (Exception e){
                    }

                }
            }


        }
        // Runs whether or not a target, a time or an option was found.
        doAfewTimeAnim();
    }
}
