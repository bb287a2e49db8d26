/*
 * Follow-up Runnable that CourseWareWebPermissionCallback hands to PermissionRequester; running it
 * opens the courseware download with the courseware, context, both flags and jump entity that
 * callback holds.
 */
package com.pelbelor.xxxx.aphone.util;

class CourseWareWebRetryRunnable implements Runnable {

    final CourseWareWebPermissionCallback callback;

    CourseWareWebRetryRunnable(CourseWareWebPermissionCallback courseWareWebPermissionCallback) {
        this.callback = courseWareWebPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        JumpHelper.openCoursewareDownload(this.callback.courseWareTemp, this.callback.context, this.callback.flag, this.callback.isSpoken, this.callback.jumpOpEntity);
    }
}
