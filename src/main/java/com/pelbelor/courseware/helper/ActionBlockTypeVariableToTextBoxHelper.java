/*
 * Reads a block's components to find a target shape and a variable, then posts a request to
 * slideView to show that variable's value in the shape. Components are scanned in order: each
 * "ShapeChoose" entry sets the target, and the first "Variable" entry ends the scan, so a shape
 * listed after it is ignored.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 修改变量的内容显示到文本框
 */
public class ActionBlockTypeVariableToTextBoxHelper extends BaseBlockHelper {


    /**
     * These fields are only overwritten, never cleared, so a repeated execute keeps values from an
     * earlier run when no component replaces them.
     */
    private String targetViewId = null;
    private String targetViewName = null;
    private String targetVariableId = null;

    @Override
    public void execute() {
        super.execute();
        if (slideView == null || componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }

        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (!TextUtils.isEmpty(componentsBean.Type)) {
                if (componentsBean.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(componentsBean.TargetId)) {
                    targetViewId = componentsBean.TargetId;
                    targetViewName = componentsBean.TargetName;
                } else if (componentsBean.Type.equalsIgnoreCase("Variable") && !TextUtils.isEmpty(componentsBean.TypeId)) {
                    targetVariableId = componentsBean.TypeId;
                    break;
                }
            }
        }

        // With no target shape nothing is posted; targetVariableId may still be null here and is
        // passed on as it is.
        if (!TextUtils.isEmpty(targetViewId)) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.showVariableValueToShape(targetViewId, targetViewName, targetVariableId);
                }
            });
        }
    }


}
