/*
 * Finds the video chosen in a block's components and posts a request to the slide view to pause
 * it.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class VideoBlockPauseHelper extends BaseBlockHelper {
    private String targetVideoId = null;
    private String targetVideoName = null;

    @Override
    public void execute() {
        super.execute();

        if (this.slideView != null && this.componentsBeans != null && !this.componentsBeans.isEmpty()) {
            // When several ShapeChoose components are present, the last one wins.
            for (int i = 0; i < this.componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = this.componentsBeans.get(i);
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("ShapeChoose")) {
                    this.targetVideoId = bean.TargetId;
                    this.targetVideoName = bean.TargetName;
                }
            }

            // The request is posted even if no ShapeChoose was found, in which case it passes a
            // null id and name. The Runnable reads the fields when it runs, not when it is posted.
            this.slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.pauseTargetVideo(targetVideoId,targetVideoName);
                }
            });
        }
    }
}
