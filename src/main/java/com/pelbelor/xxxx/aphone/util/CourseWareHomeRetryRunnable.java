/*
 * Follow-up Runnable that CourseWareHomePermissionCallback hands to PermissionRequester; running
 * it opens the courseware download with the courseware, context, both flags and jump entity that
 * callback holds.
 */
package com.pelbelor.xxxx.aphone.util;

class CourseWareHomeRetryRunnable implements Runnable {

    final CourseWareHomePermissionCallback callback;

    CourseWareHomeRetryRunnable(CourseWareHomePermissionCallback courseWareHomePermissionCallback) {
        this.callback = courseWareHomePermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openCoursewareDownload(this.callback.courseWareTemp, this.callback.context, this.callback.flag, this.callback.isSpoken, this.callback.jumpOpEntity);
    }
}
