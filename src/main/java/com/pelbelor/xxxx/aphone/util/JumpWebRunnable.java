/*
 * Follow-up Runnable of JumpHomePermissionCallback; running it calls JumpHelper.openListenReadBook
 * with that callback's context and jump entity.
 */
package com.pelbelor.xxxx.aphone.util;

class JumpWebRunnable implements Runnable {

    final JumpHomePermissionCallback callback;

    JumpWebRunnable(JumpHomePermissionCallback jumpHomePermissionCallback) {
        this.callback = jumpHomePermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openListenReadBook(this.callback.context, this.callback.jumpOpEntity);
    }
}
