/*
 * Runs on the UI thread and sets the arc's progress to the player's position divided by its
 * duration; for example, 1500 ms of 6000 ms gives 0.25.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

class ProgressUpdateTask implements Runnable {

    final ProgressUpdateThread thread;

    ProgressUpdateTask(ProgressUpdateThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.arc.setProgress(
                thread.activity.player.getCurrentPosition() * 1f / thread.activity.player.getDuration(), true);
    }
}
