/*
 * Plays the audio named by the first AudioChoose component of the block, then calls pauseThread()
 * on the running thread. When that component's source is Shape, the URL comes from the target
 * AudioView; when the source is empty or SmartAudio, it comes from the slide's audio block lookup.
 * Playback is posted to the slide view with no time range.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.AudioView;
import com.pelbelor.courseware.entity.Presentation;

/**
 * 音频播放图形
 *
 */
public class AudioBlockPlayHelper extends BaseAudioBlockHelper {
    @Override 
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            // 取第一个音频选择组件
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = null;
            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                if (componentsBeanTemp != null && !TextUtils.isEmpty(componentsBeanTemp.Type)
                        && componentsBeanTemp.Type.equalsIgnoreCase("AudioChoose")) {
                    componentsBean = componentsBeanTemp;
                    break;
                }
            }
            // With no AudioChoose component nothing plays and no pause happens.
            if (componentsBean == null) {
                return;
            }
            audioId = componentsBean.AudioId;
            // An empty audio id also skips both playback and the pause.
            if (slideView != null && !TextUtils.isEmpty(audioId)) {
                if (!TextUtils.isEmpty(componentsBean.From) && !componentsBean.From.equals("SmartAudio")) {
                    if (componentsBean.From.equals("Shape")) {
                        // The cast expects the view found by the component's id and name to be an
                        // AudioView.
                        AudioView targetAudioView = (AudioView) getTargetView(componentsBean.AudioId, componentsBean.AudioName);
                        audioUrl = targetAudioView.audioUrl;
                    }
                } else if (!TextUtils.isEmpty(audioId)) {
                    audioUrl = slideView.getAudioBlockUrl(audioId, componentsBean.AudioName);
                }

                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        // null is passed in place of a start/end pair, so no time range is given.
                        startPlayAudio(audioId,audioUrl,null);
                    }
                });

               // Runs after post returns, so playback starts on the view thread while this one
               // pauses.
               pauseThread();
            }
        }
    }
    
    private String audioId = "";
    private String audioUrl = "";
}
