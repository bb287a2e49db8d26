/*
 * Runnable that CameraStoragePermissionListener passes to PermissionRequester; running it calls
 * onCameraChosen on the avatar dialog's callback if one is set.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

class CameraStorageGrantedRunnable implements Runnable {
    final CameraStoragePermissionListener outer;

    CameraStorageGrantedRunnable(CameraStoragePermissionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.dialog.callback != null) {
            outer.dialog.callback.onCameraChosen();
        }
    }
}
