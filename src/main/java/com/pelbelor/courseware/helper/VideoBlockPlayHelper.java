/*
 * Finds the chosen video among the block's components and posts a request to the slide view to
 * play it.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 播放指定视频
 */
public class VideoBlockPlayHelper extends BaseBlockHelper {
    private String targetVideoId = null;
    private String targetVideoName = null;

    @Override
    public void execute() {
        super.execute();

        // Needs a slide view and at least one component; otherwise nothing is posted.
        if (this.slideView != null && this.componentsBeans != null && !this.componentsBeans.isEmpty()) {
            // Each ShapeChoose overwrites the target, so the last one in the list wins.
            for (int i = 0; i < this.componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = this.componentsBeans.get(i);
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("ShapeChoose")) {
                    this.targetVideoId = bean.TargetId;
                    this.targetVideoName = bean.TargetName;
                }
            }

            // The post is made even when no ShapeChoose was found, and in that case it passes a
            // null id and a null name.
            this.slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.playTargetVideo(targetVideoId, targetVideoName);
                }
            });
        }
    }
}
