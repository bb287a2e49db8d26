/*
 * Opens MouthCalculateListActivity using the context and index held by a
 * PermissionStorageCallback. It is handed to PermissionRequester as the action tied to the storage
 * permission request.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;

/**
 * 跳转至口算列表
 */
class OpenMathListRunnable implements Runnable {

    final PermissionStorageCallback callback;

    OpenMathListRunnable(PermissionStorageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MouthCalculateListActivity.start(callback.context, callback.index);
    }
}
