/*
 * Configures a delayed entrance animation for a chosen shape, then runs it with doDelayFormAnim.
 * It scans every component, taking the target from "ShapeChoose", the effect and direction ids
 * from "EnterAnimation" and "EnterAnimationDirection", and timing from input components.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 画面对象延迟进场  比如：选择 x 拖进画面对象  使用效果xx 方向xx 用时多少
 */
public class AnimationBlockDelayEnterHelper extends BaseBlockDelayEnterAnimHelper {

    /**
     * Separates the first input component, read as the delay, from later ones, read as the
     * duration. It is never reset, so a second execute treats every input as a duration.
     */
    private boolean isSetDelayTime = false;

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean == null) {
                continue;
            }
            if (!TextUtils.isEmpty(componentsBean.Type)) {
                if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                    targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                }
                // Matches any type containing this substring, such as "DoubleInput", and the test
                // is case-sensitive, unlike the "ShapeChoose" test.
                if (componentsBean.Type.contains("nput")) {
                    if (isSetDelayTime) {
                        try {
                            // "1.2" gives 1200 ms; an unparsable duration falls back to 800 ms,
                            // and an unparsable delay falls back to 0.
                            durationTime = (long) (Double.parseDouble(componentsBean.Value) * 1000);
                        } catch (NumberFormatException e) {
                            durationTime = 800L;
                        }
                    } else {
                        isSetDelayTime = true;

                        try {
                            delayTime = (long) (Double.parseDouble(componentsBean.Value) * 1000);
                        } catch (NumberFormatException e) {
                            delayTime = 0L;
                        }
                    }
                }
                if (componentsBean.Type.equals("EnterAnimation")) {
                    animTypeDesc = componentsBean.AnimationId;
                }
                if (componentsBean.Type.equals("EnterAnimationDirection")) {
                    animDirection = componentsBean.DirectionId;
                }
            }
        }
        // Runs even when no shape was found or no component matched.
        doDelayFormAnim();
    }
}
