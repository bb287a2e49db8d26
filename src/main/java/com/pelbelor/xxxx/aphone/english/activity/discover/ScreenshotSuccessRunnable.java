package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.common.activity.CropActivity;
import com.pelbelor.xxxx.aphone.util.HandleFileStore;

/**
 * Runs on the UI thread with the cropped bitmap, saves it to a file named by the activity for the
 * callback's mode, and acts on the saved path.
 */
class ScreenshotSuccessRunnable implements Runnable {
    final ScreenshotCaptureRunnable captureRunnable;
    final Bitmap bitmap;

    ScreenshotSuccessRunnable(ScreenshotCaptureRunnable screenshotCaptureRunnable, Bitmap bitmap) {
        this.captureRunnable = screenshotCaptureRunnable;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ScreenshotCallback callback = this.captureRunnable.displayRunnable.callback;
        String path = callback.activity.saveBitmapToFile(this.bitmap, callback.mode);
        String mode = this.captureRunnable.displayRunnable.callback.mode;
        // "0" collects the page for printing, "1" opens the cropper
        switch (mode) {
            case "0":
                // Part snapshots in this mode only add their paths; when the full-page one
                // arrives, every path collected so far is printed together, for example two parts
                // plus the full page give three files.
                this.captureRunnable.displayRunnable.callback.activity.localCacheFilePaths.add(path);
                ScreenshotCallback current = this.captureRunnable.displayRunnable.callback;
                if (current.fullPage) {
                    current.activity.hideLoadingDialog();
                    CommonWebViewActivity activity = this.captureRunnable.displayRunnable.callback.activity;
                    activity.printFiles(activity.localCacheFilePaths);
                }
                break;
            case "1":
                this.captureRunnable.displayRunnable.callback.activity.hideLoadingDialog();
                CropActivity.start(this.captureRunnable.displayRunnable.callback.activity.context, path);
                HandleFileStore.getInstance().write("yy-----capture finish");
                break;
            // Other modes keep the saved file but take no further action.
            default:
                break;
        }
    }
}
