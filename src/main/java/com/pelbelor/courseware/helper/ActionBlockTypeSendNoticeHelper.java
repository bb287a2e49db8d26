/*
 * Sends the Value of the block's first component whose Type contains "nput" to
 * slideView.sendNotice, deferred through slideView.post.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypeSendNoticeHelper extends BaseBlockHelper {
    private String noticeValue;

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {

            for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component : componentsBeans) {
                if (!TextUtils.isEmpty(component.Type) && component.Type.contains("nput")) {
                    noticeValue = component.Value;
                    // The break keeps the first matching component, and later ones are ignored.
                    break;
                }
            }
        }

        // Empty or missing text sends nothing, and so does a null slideView.
        if (!TextUtils.isEmpty(noticeValue)) {
            if (slideView != null) {
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        slideView.sendNotice(noticeValue);
                    }
                });
            }
        }
    }
}
