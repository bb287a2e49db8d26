package com.pelbelor.xxxx.aphone.common.activity;

import android.os.Bundle;

import com.pelbelor.xxxx.aphone.R;

/**
 * Base of the subject screens (test papers, video lessons, word learning, quality courses).
 * A subclass clears applyWindowStyle before super.onCreate to keep its own window (no immersive
 * status bar) and applyEnterAnimation to open without the slide-in.
 */
public class AppActivity extends BaseStatisticsActivity {

    /** True while one of these screens is resumed, so the app is in front of the user. */
    public static boolean isForeground = false;

    protected boolean applyEnterAnimation = true;
    protected boolean applyWindowStyle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useDefaultWindowSetup = applyWindowStyle;
        super.onCreate(savedInstanceState);
        if (applyEnterAnimation) {
            overridePendingTransition(R.anim.move_left_in, R.anim.move_left_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = isAlive;
    }
}
