// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the screen to landscape and back for a player. */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private boolean enable = true;
    /** 0 portrait, 1 landscape. */
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public void releaseListener() {
        enable = false;
    }
}
