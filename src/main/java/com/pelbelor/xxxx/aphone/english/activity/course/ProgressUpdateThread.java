/*
 * Runs a background loop that, while the activity's player is playing, posts a ProgressUpdateTask
 * to the UI thread every 50 ms. The loop ends when playback stops, or when an interrupt arrives
 * during the sleep, in which case it first calls resetPlaybackUi.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import com.pelbelor.xxxx.aphone.ui.ProgressArc;

class ProgressUpdateThread extends Thread {

    final ReadLessonActivity activity;
    final ProgressArc arc;

    ProgressUpdateThread(ReadLessonActivity activity, ProgressArc arc) {
        this.activity = activity;
        this.arc = arc;
    }

    @Override
    public void run() {
        while (activity.player.isPlaying()) {
            activity.runOnUiThread(new ProgressUpdateTask(this));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                activity.resetPlaybackUi();
                break;
            }
        }
    }
}
