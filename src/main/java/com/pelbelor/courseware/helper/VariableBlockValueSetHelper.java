/*
 * Finds the target variable and the input value in a block's components, then has the slide view
 * set that variable to the value.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class VariableBlockValueSetHelper extends BaseBlockHelper {
    private String targetVariableId = null;
    private String targetVariableName = "";
    private String targetVariableValue = null;

    @Override
    public void execute() {
        super.execute();

        if (this.slideView != null && this.componentsBeans != null && !this.componentsBeans.isEmpty()) {
            // The break at the first input with a non-empty Value skips every later component, so
            // a Variable placed after it is never read. Fields keep the values found by any
            // earlier execute on this instance.
            for (int i = 0; i < this.componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = this.componentsBeans.get(i);
                if (!TextUtils.isEmpty(bean.Type)) {
                    if (bean.Type.equalsIgnoreCase("Variable") && !TextUtils.isEmpty(bean.TypeId)) {
                        this.targetVariableId = bean.TypeId;
                        this.targetVariableName = bean.TypeName;
                    } else if (bean.Type.contains("nput") && !TextUtils.isEmpty(bean.Value)) {
                        this.targetVariableValue = bean.Value;
                        break;
                    }
                }
            }

            // Nothing is set unless both an id and a value were found.
            if (!TextUtils.isEmpty(this.targetVariableId) && !TextUtils.isEmpty(this.targetVariableValue)) {
                this.slideView.setVariableValue(this.targetVariableId, this.targetVariableValue);
            }
        }
    }
}
