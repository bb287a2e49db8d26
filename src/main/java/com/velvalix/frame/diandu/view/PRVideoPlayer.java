/*
 * Adds nothing to StandardGSYVideoPlayer: each constructor hands its arguments straight to the
 * matching parent constructor, so the player can be built in code or inflated from a layout.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The video player of the frame's player screen (layout activity_simple_player). */
public class PRVideoPlayer extends StandardGSYVideoPlayer {

    public PRVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PRVideoPlayer(Context context) {
        super(context);
    }

    public PRVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
