/*
 * Stops one audio player, chosen by the AudioId of the block's first AudioChoose component, by
 * posting the stop to the slide view. Nothing happens when there is no such component or its id is
 * empty. Unlike the play helpers it does not pause the thread.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 停止指定的音频
 *
 */
public class AudioBlockStopHelper extends BaseBlockHelper {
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
            // Only an exact AudioChoose type passes here; the search above ignores case, so a
            // differently cased type is found but skipped.
            if (componentsBean != null && componentsBean.Type.equals("AudioChoose")) {
                // Kept in a final local so the posted Runnable can capture the id.
                final String needStopAudioId = componentsBean.AudioId;
                if(!TextUtils.isEmpty(needStopAudioId) && slideView!= null && slideView != null){
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs later on the view's thread, queued by post.
                            slideView.stopAudioPlayer(needStopAudioId);
                        }
                    });
                }
            }
        }
    }
}
