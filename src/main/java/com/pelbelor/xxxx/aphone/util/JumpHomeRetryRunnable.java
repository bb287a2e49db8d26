/*
 * Follow-up Runnable of JumpHomeSecondPermissionCallback; running it calls JumpHelper.openLWHome
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpHomeRetryRunnable implements Runnable {

    final JumpHomeSecondPermissionCallback callback;

    JumpHomeRetryRunnable(JumpHomeSecondPermissionCallback jumpHomeSecondPermissionCallback) {
        this.callback = jumpHomeSecondPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openLWHome(this.callback.context, this.callback.jumpOpEntity);
    }
}
