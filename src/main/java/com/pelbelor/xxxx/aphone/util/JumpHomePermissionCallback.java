/*
 * Listener for the permission-purpose dialog on a FrameHomeActivity. Confirming requests storage
 * read and write permissions through PermissionRequester, with JumpWebRunnable as the follow-up,
 * which calls JumpHelper.openListenReadBook; cancelling does nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

class JumpHomePermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final Context context;

    final JumpOpEntity jumpOpEntity;

    JumpHomePermissionCallback(Context context, JumpOpEntity jumpOpEntity) {
        this.context = context;
        this.jumpOpEntity = jumpOpEntity;
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onCancel() {
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onConfirm() {
        // The casts throw ClassCastException unless context is a FrameHomeActivity; the returned
        // requester is kept in its permissionUtil field.
        Context context = this.context;
        ((FrameHomeActivity) context).permissionUtil = PermissionRequester.requestPermissions((FrameHomeActivity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "储存权限", "缓存数据", new JumpWebRunnable(this));
    }
}
