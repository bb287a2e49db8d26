package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

/**
 * Runs on the UI thread. It rejects a null capture with a toast, tells the web view the snapshot
 * finished (full page with its mode, or one part), then moves the heavy image work to a new
 * thread.
 */
class ScreenshotDisplayRunnable implements Runnable {
    final ScreenshotCallback callback;
    final ScreenBitmap screenBitmap;

    ScreenshotDisplayRunnable(ScreenshotCallback screenshotCallback, ScreenBitmap screenBitmap) {
        this.callback = screenshotCallback;
        this.screenBitmap = screenBitmap;
    }

    @Override
    public void run() {
        ScreenBitmap bitmap = this.screenBitmap;
        if (bitmap == null || bitmap.getBitmap() == null) {
            this.callback.activity.hideLoadingDialog();
            this.callback.activity.toast("截屏失败，缩小截屏长度或切换设备试试？");
            return;
        }
        if (this.callback.fullPage) {
            this.callback.activity.mWebView.notifySnapShotComplete(this.callback.mode);
        } else {
            this.callback.activity.mWebView.notifySnapShotPartComplete();
        }
        new Thread(new ScreenshotCaptureRunnable(this)).start();
    }
}
