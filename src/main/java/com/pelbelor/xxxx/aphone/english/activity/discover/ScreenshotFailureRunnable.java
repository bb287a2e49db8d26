package com.pelbelor.xxxx.aphone.english.activity.discover;

/**
 * Runs on the UI thread after a failed capture and hides the loading dialog. String concatenation
 * shows "null" when the exception has no message.
 */
class ScreenshotFailureRunnable implements Runnable {
    final ScreenshotCaptureRunnable captureRunnable;
    final Exception error;

    ScreenshotFailureRunnable(ScreenshotCaptureRunnable screenshotCaptureRunnable, Exception error) {
        this.captureRunnable = screenshotCaptureRunnable;
        this.error = error;
    }

    @Override
    public void run() {
        this.captureRunnable.displayRunnable.callback.activity.hideLoadingDialog();
        this.captureRunnable.displayRunnable.callback.activity.toast("截屏失败:" + this.error.getMessage());
    }
}
