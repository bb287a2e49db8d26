/*
 * Configures a delayed exit animation for a chosen shape and runs it with doDelayFormAnim. Every
 * component is scanned: "ShapeChoose" gives the target, "LeaveAnimation" and
 * "LeaveAnimationDirection" give the effect and direction ids, and input components give the
 * timing.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 画面对象延迟离场  比如：选择 x 拖出画面对象  使用效果xx 方向xx 用时多少
 */
public class AnimationBlockDelayLeaveHelper extends BaseBlockDelayLeaveAnimHelper {

    /**
     * The first input component sets the delay and later ones set the duration. The flag is never
     * reset, so on a second execute every input is read as a duration.
     */
    private boolean isSetDelayTime = false;

    @Override
    public void execute() {
        super.execute();
        // doDelayFormAnim sits inside this check, so a null or empty component list starts no
        // animation.
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                if (componentsBean != null) {
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                    }
                    // The substring test is case-sensitive and matches any input type, such as
                    // "DoubleInput".
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.contains("nput")) {
                        if (isSetDelayTime) {
                            try {
                                durationTime = (long) (Double.parseDouble(componentsBean.Value) * 1000);

                            } catch (NumberFormatException e) {
                                // An unparsable duration falls back to 800 ms, and an unparsable
                                // delay to 0. A valid "2" gives 2000 ms.
                                durationTime = 800;
                            }
                        } else {
                            isSetDelayTime = true;
                            try {
                                delayTime = (long) (Double.parseDouble(componentsBean.Value) * 1000);

                            } catch (NumberFormatException e) {
                                delayTime = 0;
                            }
                        }
                    }
                    // Exact, case-sensitive match, unlike the "ShapeChoose" test.
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equals("LeaveAnimation")) {
                        animTypeDesc = componentsBean.AnimationId;
                    }
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equals("LeaveAnimationDirection")) {
                        animDirection = componentsBean.DirectionId;
                    }


                }

            }
            doDelayFormAnim();
        }
    }

}
