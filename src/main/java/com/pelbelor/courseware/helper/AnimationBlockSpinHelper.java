/*
 * Reads a spin block: the last ShapeChoose picks the shape, the first input gives the spin time in
 * seconds, and later inputs overwrite the angle. The spin then starts through doStepNumberAnim.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 自旋转动画
 *
 */
public class AnimationBlockSpinHelper extends BaseAnimationBlockSpinHelper {
    @Override
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for(int i = 0 ; i< componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                if (!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                    // Every ShapeChoose overwrites targetView, so the last one in the list wins.
                    if (componentsBeanTemp.Type.equalsIgnoreCase("ShapeChoose")) {
                        //目标shape
                        targetView = getTargetView(componentsBeanTemp.TargetId,componentsBeanTemp.TargetName);
                    }
                    if (componentsBeanTemp.Type.contains("nput")) {
                        if (isGetTime) {
                            try {
                                // The angle is read as a float exactly as written; a bad number
                                // keeps the previous angleValue.
                                angleValue = Float.parseFloat(componentsBeanTemp.Value);
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            isGetTime = true;
                            try {
                                animTime = (long) (Double.parseDouble(componentsBeanTemp.Value) * 1000);
                            } catch (NumberFormatException e) {
                                // Unlike the move helpers, an unparsable time falls back to 0 ms,
                                // not 800.
                                animTime = 0;
                            }
                        }
                    }
                }
            }
            doStepNumberAnim();
        }
    }

    private boolean isGetTime;
}
