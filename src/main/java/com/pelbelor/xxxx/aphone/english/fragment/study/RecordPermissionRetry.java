/*
 * Runnable handed to PermissionRequester that replays the tapped button by calling startOralAction
 * with the view the listener saved, keeping the lesson mode the same.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

/**
 * 录音权限返回结果
 */
class RecordPermissionRetry implements Runnable {
    final RecordPermissionListener listener;
    RecordPermissionRetry(RecordPermissionListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.fragment.startOralAction(listener.view);
    }
}
