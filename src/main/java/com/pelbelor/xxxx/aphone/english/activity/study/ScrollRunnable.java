/*
 * Runs on the UI thread and selects the row position stored in its ScrollThread, using the
 * activity's selectPosition.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

/**
 * @功能: 滚动后选中条目
 */
class ScrollRunnable implements Runnable {
    final ScrollThread thread;

    ScrollRunnable(ScrollThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.selectPosition(thread.position);
    }
}
