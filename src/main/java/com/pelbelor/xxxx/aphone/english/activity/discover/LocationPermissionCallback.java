package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

/**
 * Handles the choice made in the location-permission purpose dialog. Cancel does nothing, so the
 * device screen stays closed; confirm runs the system request.
 */
class LocationPermissionCallback implements PermissionPurposeDialog.PermissionChoiceListener {
    final CommonWebViewCallback callback;
    final int status;

    LocationPermissionCallback(CommonWebViewCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        CommonWebViewActivity commonWebViewActivity = this.callback.activity;
        // The returned requester is kept on the activity, and the retry runnable reopens the
        // device screen with this saved status.
        commonWebViewActivity.permissionUtil = PermissionRequester.requestPermissions(commonWebViewActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "定位权限", "定位蓝牙设备", new LocationPermissionRetryRunnable(this));
    }
}
