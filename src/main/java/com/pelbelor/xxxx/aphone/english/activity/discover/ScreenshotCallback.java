package com.pelbelor.xxxx.aphone.english.activity.discover;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

import app.share.callback.ScreenBitmapCallback;

/**
 * Receives the captured screen bitmap, which may be null, and moves the handling onto the UI
 * thread, because ScreenshotDisplayRunnable works with dialogs and the web view.
 */
class ScreenshotCallback implements ScreenBitmapCallback {
    final CommonWebViewActivity activity;
    final boolean dither;
    final boolean fullPage;
    final String mode;

    ScreenshotCallback(CommonWebViewActivity commonWebViewActivity, boolean fullPage, String mode, boolean dither) {
        this.activity = commonWebViewActivity;
        this.fullPage = fullPage;
        this.mode = mode;
        this.dither = dither;
    }

    @Override
    public void onScreenBitmap(@Nullable ScreenBitmap screenBitmap) {
        this.activity.runOnUiThread(new ScreenshotDisplayRunnable(this, screenBitmap));
    }
}
