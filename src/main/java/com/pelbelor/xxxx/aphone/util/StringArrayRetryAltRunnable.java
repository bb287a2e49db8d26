/*
 * Follow-up Runnable of StringArrayHomeAltPermissionCallback; running it calls
 * JumpHelper.openTakePhotoPrint with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class StringArrayRetryAltRunnable implements Runnable {

    final StringArrayHomeAltPermissionCallback callback;

    StringArrayRetryAltRunnable(StringArrayHomeAltPermissionCallback stringArrayHomeAltPermissionCallback) {
        this.callback = stringArrayHomeAltPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openTakePhotoPrint(this.callback.context, this.callback.entity);
    }
}
