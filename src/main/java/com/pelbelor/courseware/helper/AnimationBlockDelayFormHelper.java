/*
 * Sets up a delayed movement animation from components at fixed positions and starts it with
 * doDelayFormAnim. Position 0 is the target shape, 2 the delay in seconds, 4 the start direction
 * index and 5 the animation type index. Positions beyond the list's size are skipped, and their
 * fields are not changed here.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 移动目标动画 比如：选择 x 移动动画 移动单位长度用时多少
 */
public class AnimationBlockDelayFormHelper extends BaseAnimBlockHelper {


    @Override
    public void execute() {
        super.execute();

        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }

        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean0 = componentsBeans.get(0);
        if (componentsBean0 != null && !TextUtils.isEmpty(componentsBean0.Type) && componentsBean0.Type.equalsIgnoreCase("ShapeChoose")) {
            targetView = getTargetView(componentsBean0.TargetId, componentsBean0.TargetName);
        }

        if (componentsBeans.size() >= 3) {
            // This entry's type is not checked. "0.5" gives 500 ms, and an unparsable Value gives
            // 0.
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean2 = componentsBeans.get(2);
            try {
                delayTime = (long) (Double.parseDouble(componentsBean2.Value) * 1000);
            } catch (NumberFormatException e) {
                delayTime = 0;
            }
        }

        if (componentsBeans.size() >= 5) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean4 = componentsBeans.get(4);
            if (componentsBean4 != null && !TextUtils.isEmpty(componentsBean4.Type) && componentsBean4.Type.equalsIgnoreCase("Choose")) {
                // The raw ChooseIndex is stored, not the chosen label; the same holds for animType
                // below.
                startDirection = componentsBean4.ChooseIndex;
            }

        }
        if (componentsBeans.size() >= 6) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean5 = componentsBeans.get(5);
            if (componentsBean5 != null && !TextUtils.isEmpty(componentsBean5.Type) && componentsBean5.Type.equalsIgnoreCase("Choose")) {
                animType = componentsBean5.ChooseIndex;
            }
        }
        // Runs whether or not the target and the optional entries were found.
        doDelayFormAnim();


    }
}
