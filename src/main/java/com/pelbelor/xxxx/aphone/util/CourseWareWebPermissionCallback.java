/*
 * Listener for the permission-purpose dialog on a CommonWebViewActivity. Confirming requests
 * storage read and write permissions through PermissionRequester, with CourseWareWebRetryRunnable
 * as the follow-up that opens the courseware download; cancelling does nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

class CourseWareWebPermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final CourseWareTemp courseWareTemp;

    final Context context;

    /**
     * Not read here; it is forwarded unchanged, like isSpoken, to
     * JumpHelper.openCoursewareDownload.
     */
    final boolean flag;

    final boolean isSpoken;

    final JumpOpEntity jumpOpEntity;

    CourseWareWebPermissionCallback(Context context, CourseWareTemp courseWareTemp, boolean flag, boolean isSpoken, JumpOpEntity jumpOpEntity) {
        this.context = context;
        this.courseWareTemp = courseWareTemp;
        this.flag = flag;
        this.isSpoken = isSpoken;
        this.jumpOpEntity = jumpOpEntity;
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onCancel() {
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onConfirm() {
        // context must be a CommonWebViewActivity or the casts throw ClassCastException; the
        // returned requester is kept in that activity's permissionUtil field.
        Context context = this.context;
        ((CommonWebViewActivity) context).permissionUtil = PermissionRequester.requestPermissions((CommonWebViewActivity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "储存权限", "缓存数据", new CourseWareWebRetryRunnable(this));
    }
}
