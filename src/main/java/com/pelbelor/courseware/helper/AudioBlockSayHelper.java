/*
 * Plays the first resource of the block as audio and then calls pauseThread(). A resource starting
 * with "http" is used as the URL as is; any other name is resolved through the slide's resource
 * lookup. Later resources are ignored.
 */
package com.pelbelor.courseware.helper;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 音频说和音效说
 *
 */
public class AudioBlockSayHelper extends BaseAudioBlockHelper {
    @Override
    public void execute() {
        super.execute();
        if(blockBean!= null ){
            List<String> resources = blockBean.Resources;
            if(resources != null && !resources.isEmpty() && slideView != null){
                // The resource name also serves as the audio id passed to startPlayAudio.
                final String audioName = blockBean.Resources.get(0);
                final String finalAudioUrl = audioName.startsWith("http")?audioName:slideView.getResourceUrl(audioName);
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlayAudio(audioName,finalAudioUrl,null);
                    }
                });
                
                pauseThread();
            }
        }
    }
}
