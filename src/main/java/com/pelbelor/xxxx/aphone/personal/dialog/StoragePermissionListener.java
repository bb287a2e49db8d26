/*
 * Handles the choice on the album prompt that AvatarChooseDialog shows below API 33 when
 * READ_EXTERNAL_STORAGE is missing.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.Manifest;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

class StoragePermissionListener implements PermissionPurposeDialog.PermissionChoiceListener {

    final AvatarChooseDialog dialog;

    StoragePermissionListener(AvatarChooseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Always asks for both READ and WRITE storage, with fixed texts, and keeps the requester on
     * MeUserInfoActivity; that cast holds because the dialog creates this listener only for that
     * host.
     */
    @Override
    public void onConfirm() {
        ((MeUserInfoActivity) dialog.getActivity()).permissionUtil = PermissionRequester.requestPermissions(dialog.getActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "储存权限", "缓存数据",
                new StorageGrantedRunnable(StoragePermissionListener.this));
    }

    /**
     * Cancel does nothing, so the album callback is not called.
     */
    @Override
    public void onCancel() {
    }
}
