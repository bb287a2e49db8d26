/*
 * Follow-up Runnable of JumpHomeThirdPermissionCallback; running it calls JumpHelper.openWebPage
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpHomeThirdRetryRunnable implements Runnable {

    final JumpHomeThirdPermissionCallback callback;

    JumpHomeThirdRetryRunnable(JumpHomeThirdPermissionCallback jumpHomeThirdPermissionCallback) {
        this.callback = jumpHomeThirdPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openWebPage(this.callback.context, this.callback.jumpOpEntity);
    }
}
