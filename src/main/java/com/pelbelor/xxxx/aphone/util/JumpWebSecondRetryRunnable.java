/*
 * Follow-up Runnable of JumpWebSecondPermissionCallback; running it calls JumpHelper.openLWHome
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpWebSecondRetryRunnable implements Runnable {

    final JumpWebSecondPermissionCallback callback;

    JumpWebSecondRetryRunnable(JumpWebSecondPermissionCallback jumpWebSecondPermissionCallback) {
        this.callback = jumpWebSecondPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openLWHome(this.callback.context, this.callback.jumpOpEntity);
    }
}
