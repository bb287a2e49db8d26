/*
 * Handles the choice on the pre-API-33 photo prompt, where the permission list may hold CAMERA,
 * the two storage permissions, or all three.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.util.List;

class CameraStoragePermissionListener implements PermissionPurposeDialog.PermissionChoiceListener {
    final AvatarChooseDialog dialog;
    final String label;
    final List permissionList;

    CameraStoragePermissionListener(AvatarChooseDialog dialog, List list, String label) {
        this.dialog = dialog;
        this.permissionList = list;
        this.label = label;
    }

    /**
     * Requests exactly the permissions AvatarChooseDialog found missing, with the label for both
     * texts, and stores the requester on MeUserInfoActivity. The cast holds because this listener
     * is only created for that host.
     */
    @Override
    public void onConfirm() {
        MeUserInfoActivity activity = (MeUserInfoActivity) dialog.getActivity();
        List<String> mList = permissionList;
        activity.permissionUtil = PermissionRequester.requestPermissions(activity,
                mList.toArray(new String[mList.size()]),
                label, label,
                new CameraStorageGrantedRunnable(CameraStoragePermissionListener.this));
    }

    /**
     * Cancel does nothing, so the photo callback is not invoked.
     */
    @Override
    public void onCancel() {
    }
}
