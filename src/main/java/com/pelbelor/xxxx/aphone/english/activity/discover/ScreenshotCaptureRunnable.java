package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.util.HandleFileStore;
import com.pelbelor.xxxx.aphone.util.screenshot.ImageDither;

/**
 * Runs on a worker thread started by ScreenshotDisplayRunnable. It dithers the bitmap when asked,
 * crops its sides, and posts the result or any exception back through the web view's message
 * queue.
 */
class ScreenshotCaptureRunnable implements Runnable {
    final ScreenshotDisplayRunnable displayRunnable;

    ScreenshotCaptureRunnable(ScreenshotDisplayRunnable screenshotDisplayRunnable) {
        this.displayRunnable = screenshotDisplayRunnable;
    }

    @Override
    public void run() {
        try {
            HandleFileStore.getInstance().write("yy-----capture floydSteinbergDitheringIOS");
            ScreenshotDisplayRunnable screenshotDisplayRunnable = this.displayRunnable;
            Bitmap bitmap = screenshotDisplayRunnable.screenBitmap.getBitmap();
            if (screenshotDisplayRunnable.callback.dither) {
                bitmap = ImageDither.ditherMonochrome(bitmap);
            }
            // If dithering returns null, the original bitmap is used, so cropping always gets the
            // undithered image as a fallback.
            if (bitmap == null) {
                bitmap = this.displayRunnable.screenBitmap.getBitmap();
            }
            Bitmap cropped = this.displayRunnable.callback.activity.cropBitmapSides(bitmap);
            this.displayRunnable.callback.activity.mWebView.post(new ScreenshotSuccessRunnable(this, cropped));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the steps above ends here, so the loading dialog is still hidden
            // and the user sees an error.
            this.displayRunnable.callback.activity.mWebView.post(new ScreenshotFailureRunnable(this, e));
        }
    }
}
