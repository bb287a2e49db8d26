/*
 * Listener for the permission-purpose dialog on a CommonWebViewActivity. Confirming requests
 * storage read and write permissions through PermissionRequester, with JumpWebSecondRetryRunnable
 * as the follow-up, which calls JumpHelper.openLWHome; cancelling does nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

class JumpWebSecondPermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final Context context;

    final JumpOpEntity jumpOpEntity;

    JumpWebSecondPermissionCallback(Context context, JumpOpEntity jumpOpEntity) {
        this.context = context;
        this.jumpOpEntity = jumpOpEntity;
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onCancel() {
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onConfirm() {
        // The casts throw ClassCastException unless context is a CommonWebViewActivity; the
        // returned requester is kept in its permissionUtil field.
        Context context = this.context;
        ((CommonWebViewActivity) context).permissionUtil = PermissionRequester.requestPermissions((CommonWebViewActivity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "储存权限", "缓存数据", new JumpWebSecondRetryRunnable(this));
    }
}
