/*
 * Polls every 50 ms while the activity's shared media player is playing, and posts a
 * ProgressRunnable to the UI thread on each round. The loop ends once playback stops; an interrupt
 * resets the arc and ends it at once.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import com.pelbelor.xxxx.aphone.ui.ProgressArc;

/**
 * @功能: 进度条线程
 */
class ProgressThread extends Thread {
    final SpokenPracticeActivity activity;
    final ProgressArc arc;

    ProgressThread(SpokenPracticeActivity activity, ProgressArc arc) {
        this.activity = activity;
        this.arc = arc;
    }

    @Override
    public void run() {
        while (activity.mediaPlayer.isPlaying()) {
            activity.runOnUiThread(new ProgressRunnable(this));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                activity.resetProgressArc();
                break;
            }
        }
    }
}
