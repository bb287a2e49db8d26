/*
 * Purpose-dialog listener that JumpHelper.checkPermissionAndOpen uses on FrameHomeActivity.
 * Confirming requests read and write storage and passes a RetryCoursewareRunnable built from this
 * object, so the held activity and courseware reach downLoadCourseware; cancelling does nothing.
 * The activity must be a FrameHomeActivity, because onConfirm casts it and stores the requester on
 * it.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;

import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;

import zhl.common.base.BaseActivity;

class StoragePermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final BaseActivity activity;
    final CourseWareTemp courseWare;

    StoragePermissionCallback(BaseActivity activity, CourseWareTemp courseWare) {
        this.activity = activity;
        this.courseWare = courseWare;

    }

    @Override
    public void onConfirm() {
        ((FrameHomeActivity) activity).permissionUtil = PermissionRequester.requestPermissions(
                (FrameHomeActivity) activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "储存权限",
                "缓存数据",
                new RetryCoursewareRunnable(this)
        );
    }

    @Override
    public void onCancel() {

    }
}
