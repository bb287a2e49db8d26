package com.pelbelor.xxxx.aphone.common.activity.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The video player held in landscape (air playback pages); everything else is CommonVideoPlayActivity.
 */
public class CommonVideoLandPlayActivity extends CommonVideoPlayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
