/*
 * Plays a chosen audio between a start time and an end time. It reads the components of every
 * nested block in blockBean.BlockList instead of its own component list. Input components across
 * all nested blocks fill six slots in order: start hours, minutes and seconds, then end hours,
 * minutes and seconds; extra inputs are ignored. AudioChoose sets the audio id, name and source,
 * and the last one found wins. Playback is posted to the slide view with both bounds in
 * milliseconds, followed by pauseThread(), but only when the end is strictly after the start.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.util.Pair;

import com.pelbelor.courseware.AudioView;
import com.pelbelor.courseware.PPTVideoView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 音频播放 从第a时刻到第b时刻
 *
 */
public class AudioBlockPlayFromTimeToTimeHelper extends BaseAudioBlockHelper {
    @Override
    public void execute() {
        super.execute();
        // blockBean is dereferenced without a check, so it must be non-null here; the nested
        // blocks carry the data, not componentsBeans.
        List<Presentation.Slide.BlocksGroup.BlockBean> blockBeans = this.blockBean.BlockList;
        if (slideView != null && blockBeans != null && !blockBeans.isEmpty()) {
            // Slots are filled across blocks, so an input in the second block becomes start
            // seconds if the first block held only two inputs.
            for(int i = 0 ; i< blockBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean blockBeanTemp = blockBeans.get(i);
                if(blockBeanTemp != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeansTemp = blockBeanTemp.Components;
                    if (componentsBeansTemp != null && !componentsBeansTemp.isEmpty()) {
                        for (int j = 0; j < componentsBeansTemp.size(); j++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeansTemp.get(j);
                            if (!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                                if (componentsBeanTemp.Type.equalsIgnoreCase("AudioChoose")) {
                                    targetAudioId = componentsBeanTemp.AudioId;
                                    targetAudioName = componentsBeanTemp.AudioName;
                                    from = componentsBeanTemp.From;
                                } else if (componentsBeanTemp.Type.contains("nput")) {
                                    // The flags make this if-chain a counter in which each input
                                    // fills the first unset slot. For example, inputs 0, 1, 0, 0,
                                    // 1, 30 give a start of 60000 ms and an end of 90000 ms.
                                    if (!isSetStartHour) {
                                        startHour = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 60 * 1000);
                                        isSetStartHour = true;
                                    } else if (!isSetStartMinute) {
                                        startMinute = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 1000);
                                        isSetStartMinute = true;
                                    } else if (!isSetStartSecond) {
                                        startSecond = (long) (parseInputValue(componentsBeanTemp.Value) * 1000);
                                        isSetStartSecond = true;
                                    } else if (!isSetEndHour) {
                                        endHour = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 60 * 1000);
                                        isSetEndHour = true;
                                    } else if (!isSetEndMinute) {
                                        endMinute = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 1000);
                                        isSetEndMinute = true;
                                    } else if (!isSetEndSecond) {
                                        endSecond = (long) (parseInputValue(componentsBeanTemp.Value) * 1000);
                                        isSetEndSecond = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With the example above this is 60000, and the end below is 90000.
            final long startMilli = startHour + startMinute + startSecond ;
            final long endMilli = endHour + endMinute + endSecond ;
            // Equal or reversed times play nothing and skip pauseThread; this includes both being
            // zero when there are no inputs.
            if(endMilli > startMilli){
                if (slideView != null) {
                    // A Shape source takes the URL from the target AudioView, and an empty or
                    // SmartAudio source looks it up by id. Any other source keeps audioUrl empty.
                    if (!TextUtils.isEmpty(from) && !from.equals("SmartAudio")) {
                        if (from.equals("Shape")) {
                            AudioView targetAudioView = (AudioView) getTargetView(targetAudioId, targetAudioName);
                            audioUrl = targetAudioView.audioUrl;
                        }
                    } else if (!TextUtils.isEmpty(targetAudioId)) {
                        audioUrl = slideView.getAudioBlockUrl(targetAudioId, targetAudioName);
                    }

                    // Runs on the view's thread; both bounds are final locals so the Runnable can
                    // capture them.
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the to-end helper, a real end time replaces -1.
                            startPlayAudio(targetAudioId, audioUrl, new Pair<Long, Long>(startMilli, endMilli));
                        }
                    });
                    
                    pauseThread();
                }
            }
        }
    }

    private PPTVideoView videoView ;

    /**
     * The six set flags and their values live on the instance and are not cleared in execute, so a
     * second run on the same instance fills no slots.
     */
    private boolean isSetStartHour;
    private boolean isSetStartMinute;
    private boolean isSetStartSecond;
    private long startHour;
    private long startMinute;
    private long startSecond;

    private boolean isSetEndHour;
    private boolean isSetEndMinute;
    private boolean isSetEndSecond;
    private long endHour;
    private long endMinute;
    private long endSecond;

    private String targetAudioId = null;
    private String targetAudioName = null;

    private String audioUrl = "";
    private String from = "";
    private boolean isCancel;

}
