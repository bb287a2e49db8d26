/*
 * Waits 10 ms off the UI thread, then posts a ScrollRunnable so the activity selects the stored
 * position again after the list has jumped to it.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.os.SystemClock;

/**
 * @功能: 滚动线程
 */
class ScrollThread extends Thread {
    final SpokenPracticeActivity activity;
    final int position;

    ScrollThread(SpokenPracticeActivity istener, int position) {
        this.activity = istener;
        this.position = position;
    }

    @Override
    public void run() {
        SystemClock.sleep(10);
        activity.runOnUiThread(new ScrollRunnable(this));
    }
}
