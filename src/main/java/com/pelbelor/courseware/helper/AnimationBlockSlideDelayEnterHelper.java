/*
 * Collects delay, duration, animation kind and direction from a block's components, then starts
 * the delayed enter animation. Input components are ordered: the first sets delayTime and every
 * later one overwrites durationTime. SlideEnterAnimation and SlideEnterAnimationDirection
 * components are matched by exact, case-sensitive type, and the last one of each kind wins.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 进入动画
 *
 */
public class AnimationBlockSlideDelayEnterHelper extends BaseBlockSlideDelayEnterAnimHelper {
    @Override
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for(int i = 0 ; i< componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                if(componentsBeanTemp != null) {
                    if (!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                        if (componentsBeanTemp.Type.contains("nput")) {
                            // isSetDelayTime is never reset here, so a second execute on the same
                            // instance treats every input as a duration.
                            if (isSetDelayTime) {
                                try {
                                    durationTime = (long) (Double.parseDouble(componentsBeanTemp.Value) * 1000);
                                } catch (NumberFormatException e) {
                                    // A bad duration such as "abc" falls back to 800 ms; "0.5"
                                    // gives 500.
                                    durationTime = 800;
                                }
                            } else {
                                isSetDelayTime = true;
                                try {
                                    delayTime = (long) (Double.parseDouble(componentsBeanTemp.Value) * 1000);
                                } catch (NumberFormatException e) {
                                    // A bad delay means no delay at all, unlike the 800 ms
                                    // fallback for the duration.
                                    delayTime = 0;
                                }
                            }
                        }
                    }

                    if(!TextUtils.isEmpty(componentsBeanTemp.Type))
                    {
                        if(componentsBeanTemp.Type.equals("SlideEnterAnimation")) {
                            // The animation id is kept as a raw string; these type checks run on
                            // every component, whatever the input branch above did.
                            animTypeDesc = componentsBeanTemp.AnimationId;
                        }
                    }
                    if(!TextUtils.isEmpty(componentsBeanTemp.Type))
                    {
                        if(componentsBeanTemp.Type.equals("SlideEnterAnimationDirection")) {
                            animDirection = componentsBeanTemp.DirectionId;
                        }
                    }
                }
            }
            // Only reached when the list is non-empty, so an empty block starts nothing.
            doDelayFormAnim();
        }
    }

    private boolean isSetDelayTime = false;

}
