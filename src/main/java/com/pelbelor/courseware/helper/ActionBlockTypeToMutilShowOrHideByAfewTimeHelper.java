/*
 * Shows or hides several shapes over a duration. It collects views from MutilShapeChoose
 * components, the time from an "nput" component and the option from a Choose component, then calls
 * the inherited doAfewTimeAnim. targetViews, animTime and showOrHide are base class fields.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;

import java.util.ArrayList;
import java.util.List;

public class ActionBlockTypeToMutilShowOrHideByAfewTimeHelper extends BaseAnimShowOrHideMultiByAfewHelper {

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
            // Each component is checked against all three kinds with no else, and a later time or
            // option overwrites an earlier one.
            if (!TextUtils.isEmpty(component.Type)) {
                if (component.Type.equalsIgnoreCase("MutilShapeChoose")){
                    List<String> targetIds = component.TargetIds;
                    List<String> targetNames = component.TargetNames;
                    // Both lists must be non-empty. Ids and names are paired by index, so
                    // targetNames needs at least as many entries as targetIds.
                    if (targetIds != null && !targetIds.isEmpty()
                            && targetNames != null && !targetNames.isEmpty()){
                        for (int i = 0; i < targetIds.size(); i++) {
                            String targetid = targetIds.get(i);
                            String targetName = targetNames.get(i);
                            // Ids with no matching view are skipped. The list is created on the
                            // first view found, and several MutilShapeChoose components append to
                            // the same list.
                            View view = getTargetView(targetid,targetName);
                            if (view != null){
                                if (targetViews == null){
                                    targetViews = new ArrayList<>();
                                }
                                targetViews.add(view);
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(component.Type) && component.Type.contains("nput")) {
                    try {
                        // Value is scaled by 1000, so "0.3" gives 300, and a non-numeric Value
                        // falls back to 800.
                        animTime = (long) (Double.parseDouble(component.Value) * 1000);
                    } catch (NumberFormatException e) {
                        animTime = 800;
                    }
                }

                if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("Choose")) {
                    try {
                        // Any failure reading the option, such as an index out of range, leaves
                        // showOrHide as it was.
                        showOrHide = component.ChooseList.get(component.ChooseIndex);
                    }catch (Exception e){
                    }

                }
            }


        }
        doAfewTimeAnim();
    }

}
