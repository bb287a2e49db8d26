/*
 * Jumps to another page: the first SlideChoose component with a non-empty SlideId gives the
 * target. toWhichPage is then posted to the slide view with that id.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 跳转页面动作
 */
public class ActionBlockTypeGoToPageHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = null;
        for (int i = 0; i < componentsBeans.size(); i++) {
            componentsBean = componentsBeans.get(i);
            if (componentsBean != null
                    && !TextUtils.isEmpty(componentsBean.Type)
                    && componentsBean.Type.equalsIgnoreCase("SlideChoose")
                    && !TextUtils.isEmpty(componentsBean.SlideId)) {
                break;
            } else {
                // Clearing the variable on each miss means that if no component matches, the last
                // one examined is not used.
                componentsBean = null;
            }
        }
        if (componentsBean == null) {
            return;
        }
        // Copied into a final local so the posted runnable can use it after execute returns.
        final String slideId = componentsBean.SlideId;
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.toWhichPage(slideId);
                }
            });
        }

    }

}
