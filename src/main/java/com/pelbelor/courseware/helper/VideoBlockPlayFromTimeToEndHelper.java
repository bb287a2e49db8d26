/*
 * Restarts a chosen video from a start time read from the block's input components. The
 * ShapeChoose component names the target, and the first three input components give hours, minutes
 * and seconds, each scaled to milliseconds. Their sum is applied later, in a Runnable posted to
 * the slide view, which looks up the target view and restarts it at that offset.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.PPTVideoView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.filtervideo.PPTVideoStateChangeInterface;

public class VideoBlockPlayFromTimeToEndHelper extends BaseBlockHelper {
    private String targetVideoId = null;
    private String targetVideoName = null;
    private long startHour;
    private long startMinute;
    private long startSecond;
    /**
     * These flags mark which of the three time slots has been filled. They are never cleared, so a
     * second execute on the same instance keeps the first start time and ignores any new inputs.
     */
    private boolean isSetStartHour;
    private boolean isSetStartMinute;
    private boolean isSetStartSecond;
    private PPTVideoView videoView;
    private PPTVideoStateChangeInterface changeInterface;
    private boolean isCancel;

    @Override
    public void execute() {
        super.execute();

        if (this.componentsBeans != null && !this.componentsBeans.isEmpty()) {
            for (int i = 0; i < this.componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = this.componentsBeans.get(i);
                if (!TextUtils.isEmpty(bean.Type)) {
                    if (bean.Type.equalsIgnoreCase("ShapeChoose")) {
                        this.targetVideoId = bean.TargetId;
                        this.targetVideoName = bean.TargetName;
                    } else if (bean.Type.contains("nput")) {
                        // inputs come in order: hours, minutes, seconds (converted to milliseconds)
                        if (!this.isSetStartHour) {
                            // The long cast drops any fractional millisecond left after scaling.
                            this.startHour = (long) (parseInputValue(bean.Value) * 60 * 60 * 1000);
                            this.isSetStartHour = true;
                        } else if (!this.isSetStartMinute) {
                            this.startMinute = (long) (parseInputValue(bean.Value) * 60 * 1000);
                            this.isSetStartMinute = true;
                        } else if (!this.isSetStartSecond) {
                            this.startSecond = (long) (parseInputValue(bean.Value) * 1000);
                            this.isSetStartSecond = true;
                        }
                    }
                }
            }

            this.slideView.post(new Runnable() {
                @Override
                public void run() {
                    // For example, inputs 0, 1 and 30 give 0 + 60000 + 30000 = 90000 ms.
                    long startTime = startHour + startMinute + startSecond ;
                    try {
                        // Any exception from the cast or from restart is printed, and nothing else
                        // happens to the video.
                        PPTVideoView pptVideoView = (PPTVideoView)getTargetView(targetVideoId,targetVideoName);
                        pptVideoView.restart(startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }
}
