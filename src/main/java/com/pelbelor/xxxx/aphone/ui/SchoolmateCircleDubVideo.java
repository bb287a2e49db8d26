package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Player of a classmate's dubbing work in the classmate circle. */
public class SchoolmateCircleDubVideo extends StandardGSYVideoPlayer {

    public SchoolmateCircleDubVideo(Context context) {
        super(context);
    }

    public SchoolmateCircleDubVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
