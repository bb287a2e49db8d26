/*
 * Follow-up Runnable of JumpWebThirdPermissionCallback; running it calls JumpHelper.openWebPage
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpWebThirdRetryRunnable implements Runnable {

    final JumpWebThirdPermissionCallback callback;

    JumpWebThirdRetryRunnable(JumpWebThirdPermissionCallback jumpWebThirdPermissionCallback) {
        this.callback = jumpWebThirdPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openWebPage(this.callback.context, this.callback.jumpOpEntity);
    }
}
