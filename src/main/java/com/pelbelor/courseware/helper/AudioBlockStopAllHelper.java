/*
 * Stops every audio player of the slide by posting stopAllAudioPlayer to the slide view. Unlike
 * the play helpers it does not call pauseThread, so execute returns right after posting.
 */
package com.pelbelor.courseware.helper;

/**
 * 停止所有的音频
 *
 */
public class AudioBlockStopAllHelper extends BaseBlockHelper {
    @Override
    public void execute() {
        super.execute();
        if(slideView != null){
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.stopAllAudioPlayer();
                }
            });
        }
    }
}
