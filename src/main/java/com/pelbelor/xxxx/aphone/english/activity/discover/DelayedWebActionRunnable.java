/*
 * Holds one snapshot request's arguments so a delayed post can later pass them to the activity's
 * captureScreenshot.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class DelayedWebActionRunnable implements Runnable {
    final CommonWebViewCallback callback;
    final String path;
    final boolean share;
    final int type;
    final boolean keep;

    DelayedWebActionRunnable(CommonWebViewCallback callback, String path, int type, boolean keep, boolean share) {
        this.callback = callback;
        this.path = path;
        this.type = type;
        this.keep = keep;
        this.share = share;
    }

    @Override
    public void run() {
        this.callback.activity.captureScreenshot(this.path, this.type, this.keep, this.share);
    }
}
