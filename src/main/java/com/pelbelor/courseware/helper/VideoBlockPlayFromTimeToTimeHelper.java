/*
 * Collects a video target and six numeric inputs from the block's own components and its direct
 * child blocks. It converts the inputs to a start and an end time in milliseconds, then posts a
 * request to the slide view to play that section. Inputs are used in the order they are met: the
 * first three are the start hours, minutes and seconds, and the next three are the end ones.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放指定视频的一段：依次读入开始的时、分、秒与结束的时、分、秒（组件可在本积木或其子积木中）。
 */
public class VideoBlockPlayFromTimeToTimeHelper extends BaseBlockHelper {
    private String targetVideoId = null;
    private String targetVideoName = null;
    private final long[] times = new long[6];
    /**
     * Counts the inputs read so far and indexes both times and units. Reading stops once it
     * reaches six.
     */
    private int inputCount;

    @Override
    public void execute() {
        super.execute();
        if (slideView == null || blockBean == null) {
            return;
        }
        // The block's own components come first, then each child's in list order. That order
        // decides which input fills which time slot.
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> all = new ArrayList<>();
        if (componentsBeans != null) {
            all.addAll(componentsBeans);
        }
        if (blockBean.BlockList != null) {
            for (Presentation.Slide.BlocksGroup.BlockBean child : blockBean.BlockList) {
                if (child != null && child.Components != null) {
                    all.addAll(child.Components);
                }
            }
        }
        // 时、分、秒换算成毫秒
        long[] units = {60 * 60 * 1000, 60 * 1000, 1000, 60 * 60 * 1000, 60 * 1000, 1000};
        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean : all) {
            if (TextUtils.isEmpty(bean.Type)) {
                continue;
            }
            // If several ShapeChoose components appear, the last one sets the target.
            if (bean.Type.equalsIgnoreCase("ShapeChoose")) {
                targetVideoId = bean.TargetId;
                targetVideoName = bean.TargetName;
            } else if (bean.Type.contains("nput") && inputCount < times.length) {
                // Example: inputs 0, 1, 30 and then 0, 2, 0 give a start of 60000 + 30000 = 90000
                // ms and an end of 120000 ms.
                times[inputCount] = (long) (parseInputValue(bean.Value) * units[inputCount]);
                inputCount++;
            }
        }
        final long startMilli = times[0] + times[1] + times[2];
        final long endMilli = times[3] + times[4] + times[5];
        // Nothing is posted unless end is strictly after start. Absent inputs stay 0, so fewer
        // than four inputs, or an end at or before the start, play nothing.
        if (endMilli > startMilli) {
            // post runs the play call later on the view's UI thread rather than inside execute.
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.playTargetVideoSection(targetVideoId, targetVideoName, startMilli, endMilli);
                }
            });
        }
    }
}
