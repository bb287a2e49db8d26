/*
 * Posted by CourseWareFetchRunnable once the courseware is parsed. It hides the loading dialog
 * when there is one, and goes on to the storage-permission check only if the courseware has both a
 * data URL and a resource URL.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;

import zhl.common.base.BaseActivity;

class CourseWareLoadedRunnable implements Runnable {

    final CourseWareFetchRunnable fetchRunnable;

    final BaseActivity activity;

    final CourseWareTemp temp;

    CourseWareLoadedRunnable(CourseWareFetchRunnable fetchRunnable, BaseActivity activity, CourseWareTemp temp) {
        this.fetchRunnable = fetchRunnable;
        this.activity = activity;
        this.temp = temp;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity != null) {
            this.activity.hideLoadingDialog();
        }
        // TextUtils.isEmpty treats null and "" alike, so if either field is missing the flow ends
        // here.
        if (!TextUtils.isEmpty(this.temp.courseware_data_url) && !TextUtils.isEmpty(this.temp.courseware_resource_url)) {
            JumpHelper.checkStoragePermissionThenJump(this.temp, this.fetchRunnable.context, false, false, this.fetchRunnable.jumpOpEntity);
        }
    }
}
