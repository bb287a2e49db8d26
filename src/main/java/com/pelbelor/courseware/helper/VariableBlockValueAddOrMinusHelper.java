/*
 * Reads a block's components to find a target variable, a change type and an amount, then asks the
 * slide view to apply that change to the variable.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class VariableBlockValueAddOrMinusHelper extends BaseBlockHelper {
    private String targetVariableId = null;
    private int variableChangeType;
    private String targetVariableChangeValue = null;

    @Override
    public void execute() {
        super.execute();

        // Fields fill from the components in order and are never reset between calls. A later
        // Variable overrides an earlier one, and the change type stays 0 when there is no Choose
        // component. The loop stops at the first input with a non-empty Value, so components after
        // it are ignored. The slide view is called only when both an id and a value were found.
        if (this.slideView != null && this.componentsBeans != null && !this.componentsBeans.isEmpty()) {
            for (int i = 0; i < this.componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = this.componentsBeans.get(i);
                if (!TextUtils.isEmpty(bean.Type)) {
                    if (bean.Type.equalsIgnoreCase("Variable") && !TextUtils.isEmpty(bean.TypeId)) {
                        this.targetVariableId = bean.TypeId;
                    } else if (bean.Type.equalsIgnoreCase("Choose")) {
                        this.variableChangeType = bean.ChooseIndex;
                    } else if (bean.Type.contains("nput") && !TextUtils.isEmpty(bean.Value)) {
                        this.targetVariableChangeValue = bean.Value;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(this.targetVariableId) && !TextUtils.isEmpty(this.targetVariableChangeValue)) {
                this.slideView.variableChangeValue(this.targetVariableId, this.variableChangeType, this.targetVariableChangeValue);
            }
        }
    }
}
