/*
 * Listener for the permission-purpose dialog on a CommonWebViewActivity. Confirming requests
 * storage read and write permissions through PermissionRequester, with MouthListStartRunnable as
 * the follow-up, which starts MouthCalculateListActivity for the stored grade id; cancelling does
 * nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

class MouthListPermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final Context context;

    final int gradeId;

    MouthListPermissionCallback(Context context, int gradeId) {
        this.context = context;
        this.gradeId = gradeId;
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onCancel() {
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onConfirm() {
        // The casts throw ClassCastException unless context is a CommonWebViewActivity; the
        // returned requester is kept in its permissionUtil field.
        Context context = this.context;
        ((CommonWebViewActivity) context).permissionUtil = PermissionRequester.requestPermissions((CommonWebViewActivity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "储存权限", "缓存数据", new MouthListStartRunnable(this));
    }
}
