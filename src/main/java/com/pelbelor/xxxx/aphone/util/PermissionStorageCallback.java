/*
 * Reacts to the user's choice in PermissionPurposeDialog. On confirm it asks PermissionRequester
 * for external-storage read and write permissions and stores the returned helper on the hosting
 * activity. It passes along an OpenMathListRunnable that reads this object's context and index;
 * cancel does nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;

class PermissionStorageCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    /**
     * onConfirm casts this to FrameHomeActivity, so it must be that activity or a subclass,
     * otherwise a ClassCastException is thrown.
     */
    final Context context;
    final int index;

    PermissionStorageCallback(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        ((FrameHomeActivity)context).permissionUtil = PermissionRequester.requestPermissions((FrameHomeActivity)context,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"},
                "储存权限", "缓存数据",
                new OpenMathListRunnable(PermissionStorageCallback.this));
    }

    @Override
    public void onCancel() {

    }
}
