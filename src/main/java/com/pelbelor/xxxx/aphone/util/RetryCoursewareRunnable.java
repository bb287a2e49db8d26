/*
 * Reruns JumpHelper.downLoadCourseware with the activity and courseware held by the
 * StoragePermissionCallback it was built from.
 */
package com.pelbelor.xxxx.aphone.util;

class RetryCoursewareRunnable implements Runnable {
    final StoragePermissionCallback callback;

    RetryCoursewareRunnable(StoragePermissionCallback StoragePermissionCallback) {

        callback = StoragePermissionCallback;
    }

    @Override
    public void run() {
        JumpHelper.downLoadCourseware(callback.activity, callback.courseWare);
    }
}
