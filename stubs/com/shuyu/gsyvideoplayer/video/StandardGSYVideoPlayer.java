// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** The standard player, with the base player's views. */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
