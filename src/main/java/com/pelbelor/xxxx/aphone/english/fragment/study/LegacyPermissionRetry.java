/*
 * Runnable given to PermissionRequester; running it passes the listener's saved view to
 * startOralAction, so the original tap's mode is replayed.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

class LegacyPermissionRetry implements Runnable {
    final LegacyPermissionListener listener;
    LegacyPermissionRetry(LegacyPermissionListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.fragment.startOralAction(listener.view);
    }
}
