/*
 * Scales a shape using a target, a duration, a percentage and a scale type read from the block's
 * components, then calls the inherited doScaleAnim. The fields it fills come from the base class.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeSetScaleRatioByChooseHelper extends BaseAnimationBlockSetScaleRatioHelper {

    //是否已经获得了动画时间
    private boolean isGetTime = false;

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans ==null || componentsBeans.isEmpty()){
            return;
        }
        // Each component is checked against all three kinds with no else, and later components
        // overwrite earlier values.
        for (int j = 0; j < componentsBeans.size(); j++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(j);
            if (!TextUtils.isEmpty(component.Type)) {
                if (component.Type.equalsIgnoreCase("ShapeChoose")) {
                    targetView = getTargetView(component.TargetId,  component.TargetName);
                }
                // The first "nput" value is the time and each later one is the scale percent. For
                // values "0.5" then "120", animTime is 500 and scalePercent is 120. A percent that
                // fails to parse leaves scalePercent unchanged.
                if (component.Type.contains("nput")) {
                    if (isGetTime) {
                        try {
                            scalePercent = Float.parseFloat(component.Value);
                        } catch (NumberFormatException e) {
                        }

                    } else {
                        isGetTime = true;
                        try {
                            animTime = (long) (Double.parseDouble(component.Value) * 1000);
                        } catch (NumberFormatException e) {
                            // Here the fallback time is 0, not the 800 used by the show and hide
                            // helpers.
                            animTime = 0;
                        }
                    }

                }

                if (component.Type.equalsIgnoreCase("Choose")) {
                    // scaleType is the option text at ChooseIndex in ChooseList.
                    scaleType = component.ChooseList.get(component.ChooseIndex);
                }
            }
        }
        doScaleAnim();
    }
}
