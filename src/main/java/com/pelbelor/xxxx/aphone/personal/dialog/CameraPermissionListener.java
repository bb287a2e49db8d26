/*
 * Handles the confirm or cancel choice on the API 33+ camera prompt that AvatarChooseDialog shows
 * when CAMERA is missing.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.util.List;

class CameraPermissionListener implements PermissionPurposeDialog.PermissionChoiceListener {
    final AvatarChooseDialog dialog;
    final String label;
    /**
     * Raw list of permission name strings; the cast to List<String> in onConfirm holds because
     * AvatarChooseDialog adds only Manifest permission strings.
     */
    final List permissionList;

    CameraPermissionListener(AvatarChooseDialog dialog, List list, String label) {
        this.dialog = dialog;
        this.permissionList = list;
        this.label = label;
    }

    /**
     * The cast to MeUserInfoActivity holds because the dialog creates this listener only for that
     * host. The list becomes an array, the label is passed as both text arguments, and the
     * returned requester is kept in activity.permissionUtil.
     */
    @Override
    public void onConfirm() {
        MeUserInfoActivity activity = (MeUserInfoActivity) dialog.getActivity();
        List<String> mList = permissionList;
        activity.permissionUtil = PermissionRequester.requestPermissions(activity,
                mList.toArray(new String[mList.size()]),
                label, label,
                new CameraGrantedRunnable(CameraPermissionListener.this));
    }

    /**
     * Declining calls no AvatarChooseCallback method.
     */
    @Override
    public void onCancel() {
    }
}
