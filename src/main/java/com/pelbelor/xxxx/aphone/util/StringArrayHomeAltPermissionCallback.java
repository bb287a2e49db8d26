/*
 * Listener for the permission-purpose dialog on a FrameHomeActivity that requests a
 * caller-supplied list of permissions. StringArrayRetryAltRunnable is the follow-up and calls
 * JumpHelper.openTakePhotoPrint; cancelling does nothing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

import java.util.List;

class StringArrayHomeAltPermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {

    final Context context;

    final List permissions;

    final String title;

    final JumpOpEntity entity;

    StringArrayHomeAltPermissionCallback(Context context, List<String> list, String title, JumpOpEntity entity) {
        this.context = context;
        this.permissions = list;
        this.title = title;
        this.entity = entity;
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onCancel() {
    }

    @Override // com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog.PermissionChoiceListener
    public void onConfirm() {
        // toArray with a presized String[] returns an array of that runtime type, so the cast
        // holds; for a list of "a" and "b", a two-slot array is filled. title fills both text
        // arguments, and context must be a FrameHomeActivity.
        Context context = this.context;
        ((FrameHomeActivity) context).permissionUtil = PermissionRequester.requestPermissions((FrameHomeActivity) context, (String[]) this.permissions.toArray(new String[this.permissions.size()]), this.title, this.title, new StringArrayRetryAltRunnable(this));
    }
}
