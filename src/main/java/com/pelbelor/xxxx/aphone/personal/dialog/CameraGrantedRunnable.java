/*
 * Runnable that CameraPermissionListener hands to PermissionRequester; running it calls
 * onCameraChosen on the avatar dialog's callback when that callback is set.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

class CameraGrantedRunnable implements Runnable {
    final CameraPermissionListener outer;

    CameraGrantedRunnable(CameraPermissionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.dialog.callback != null) {
            outer.dialog.callback.onCameraChosen();
        }
    }
}
