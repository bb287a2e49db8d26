/*
 * Prepares a delayed animation on one shape from components at fixed positions and starts it with
 * doTodoAnim. Position 0 is the target shape, 2 the delay with its needAddTime flag, 4 the
 * animation type index and 5 the animation time. Positions past the list's end are skipped, and
 * their fields are not changed here.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 画面对象延迟执行动画  比如：选择 x 移动动画 移动单位长度用时多少
 */
public class AnimationBlockDelayTodoHelper extends BaseAnimTodoBlockHelper {

    @Override
    public void execute() {
        super.execute();

        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }

        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean0 = componentsBeans.get(0);
        if (componentsBean0 != null && !TextUtils.isEmpty(componentsBean0.Type)) {
            if (componentsBean0.Type.equalsIgnoreCase("ShapeChoose")) {
                targetView = getTargetView(componentsBean0.TargetId, componentsBean0.TargetName);
            }
        }

        if (componentsBeans.size() >= 3) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean2 = componentsBeans.get(2);
            try {
                // Copied before parsing, so the flag is kept even when Value fails to parse and
                // the delay falls back to 0.
                needAddTime = componentsBean2.needAddTime;
                delayTime = (long) (Double.parseDouble(componentsBean2.Value) * 1000);
            } catch (NumberFormatException e) {
                delayTime = 0;
            }
        }

        if (componentsBeans.size() >= 5) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean4 = componentsBeans.get(4);
            if (componentsBean4 != null && !TextUtils.isEmpty(componentsBean4.Type)) {
                if (componentsBean4.Type.equalsIgnoreCase("Choose")) {
                    // The raw ChooseIndex is stored as the animation type.
                    animType = componentsBean4.ChooseIndex;
                }
            }
        }


        if (componentsBeans.size() >= 6) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean5 = componentsBeans.get(5);
            try {
                // "1.5" gives 1500 ms; an unparsable value falls back to 800 ms.
                animTime = (long) (Double.parseDouble(componentsBean5.Value) * 1000);
            } catch (NumberFormatException e) {
                animTime = 800;
            }
        }

        // Runs with whatever fields were set, even when no target shape was found.
        doTodoAnim();


    }
}
