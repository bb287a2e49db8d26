/*
 * Follow-up Runnable of StringArrayHomePermissionCallback; running it calls
 * JumpHelper.openTakePhotoPrint with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class StringArrayRetryRunnable implements Runnable {

    final StringArrayHomePermissionCallback callback;

    StringArrayRetryRunnable(StringArrayHomePermissionCallback stringArrayHomePermissionCallback) {
        this.callback = stringArrayHomePermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openTakePhotoPrint(this.callback.context, this.callback.entity);
    }
}
