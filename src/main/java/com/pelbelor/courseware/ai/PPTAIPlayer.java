/*
 * Adds resetPreparing to the inherited media player, which sets its inherited isPreparing flag
 * back to true.
 */
package com.pelbelor.courseware.ai;

import android.content.Context;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class PPTAIPlayer extends IjkExo2MediaPlayer {
    public PPTAIPlayer(Context context) {
        super(context);
    }

    public void resetPreparing(){
        this.isPreparing = true;
    }

}
