/*
 * Follow-up Runnable of JumpWebPermissionCallback; running it calls JumpHelper.openListenReadBook
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpWebRetryRunnable implements Runnable {

    final JumpWebPermissionCallback callback;

    JumpWebRetryRunnable(JumpWebPermissionCallback jumpWebPermissionCallback) {
        this.callback = jumpWebPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openListenReadBook(this.callback.context, this.callback.jumpOpEntity);
    }
}
