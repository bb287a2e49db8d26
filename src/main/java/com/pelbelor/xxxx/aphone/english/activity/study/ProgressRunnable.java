/*
 * Runs on the UI thread and sets the arc to the played fraction of the activity's media player,
 * current position divided by duration; for example, 2500 / 10000 gives 0.25.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

/**
 * @功能: 更新进度条
 */
class ProgressRunnable implements Runnable {
    final ProgressThread thread;

    ProgressRunnable(ProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.arc.setProgress((float) thread.activity.mediaPlayer.getCurrentPosition()
                / thread.activity.mediaPlayer.getDuration(), true);
    }
}
