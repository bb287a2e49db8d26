/*
 * Runnable that StoragePermissionListener passes to PermissionRequester; running it calls
 * onAlbumChosen on the avatar dialog's callback when one is set.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

class StorageGrantedRunnable implements Runnable {
    final StoragePermissionListener outer;

    StorageGrantedRunnable(StoragePermissionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.dialog.callback != null) {
            outer.dialog.callback.onAlbumChosen();
        }
    }
}
