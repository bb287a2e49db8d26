/*
 * Plays a chosen audio from a start time and then calls pauseThread() on the running thread.
 * Components are scanned in order: AudioChoose sets the audio id, name and source, and the first
 * three input components are taken as the hours, minutes and seconds of the start, which are
 * summed into milliseconds. When the source is Shape, the URL comes from the target AudioView;
 * when the source is empty or SmartAudio, it comes from the slide's audio block lookup. Playback
 * is posted to the slide view with -1 in the end slot.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.util.Pair;

import com.pelbelor.courseware.AudioView;
import com.pelbelor.courseware.PPTVideoView;
import com.pelbelor.courseware.entity.Presentation;

/**
 * 音频播放 从第一时刻到最后时刻,依赖于type顺序
 *
 */
public class AudioBlockPlayFromTimeToEndHelper extends BaseAudioBlockHelper {
    @Override
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for(int i = 0 ; i< componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                if (!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                    if (componentsBeanTemp.Type.equalsIgnoreCase("AudioChoose")) {
                        targetAudioId = componentsBeanTemp.AudioId;
                        targetAudioName = componentsBeanTemp.AudioName;
                        from = componentsBeanTemp.From;
                    } else if (componentsBeanTemp.Type.contains("nput")) {
                        if (!isSetStartHour) {
                            // Each unit is converted separately, e.g. inputs 0, 1 and 30 give 0,
                            // 60000 and 30000 ms; inputs after the third are ignored.
                            startHour = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 60 * 1000);
                            isSetStartHour = true;
                        } else if (!isSetStartMinute) {
                            startMinute = (long) (parseInputValue(componentsBeanTemp.Value) * 60 * 1000);
                            isSetStartMinute = true;
                        } else if (!isSetStartSecond) {
                            startSecond = (long) (parseInputValue(componentsBeanTemp.Value) * 1000);
                            isSetStartSecond = true;
                        }
                    }
                }
            }

            // For the example above the start is 90000 ms.
            final long startMilli = startHour + startMinute + startSecond ;
            if (slideView != null) {
                // Any source other than Shape, SmartAudio or empty leaves audioUrl empty.
                if (!TextUtils.isEmpty(from) && !from.equals("SmartAudio")) {
                    if (from.equals("Shape")) {
                        AudioView targetAudioView = (AudioView) getTargetView(targetAudioId, targetAudioName);
                        audioUrl = targetAudioView.audioUrl;
                    }
                } else if (!TextUtils.isEmpty(targetAudioId)) {
                    audioUrl = slideView.getAudioBlockUrl(targetAudioId, targetAudioName);
                }

                // Playback is started through post so it runs on the view's thread, while this
                // thread goes on to pauseThread.
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The end slot is -1, where the time-to-time helper passes a real end
                        // time.
                        startPlayAudio(targetAudioId, audioUrl, new Pair<Long, Long>(startMilli, -1L));
                    }
                });
                
                pauseThread();
            }
        }
    }

    private PPTVideoView videoView ;
    private boolean isSetStartHour;
    private boolean isSetStartMinute;
    private boolean isSetStartSecond;
    private long startHour;
    private long startMinute;
    private long startSecond;
    private String targetAudioId = null;
    private String targetAudioName = null;
    private String audioUrl = "";
    private String from = "";
}
