/*
 * Handles the confirm button of the media-permission purpose dialog on API 34 and above, where the
 * list may also hold READ_MEDIA_VISUAL_USER_SELECTED. It saves the request's two picker parameters
 * on the ProgressWebView, then requests the permissions from the CommonWebViewActivity with code
 * 11114, which differs from the API-33 callback's 11113. Cancel does nothing.
 */
package com.pelbelor.xxxx.aphone.ui;

import androidx.core.app.ActivityCompat;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import java.util.List;

class MediaPermissionCallbackApi34 implements PermissionPurposeDialog.PermissionChoiceListener {

    final List permissions;
    final MediaPermissionRequest request;

    MediaPermissionCallbackApi34(MediaPermissionRequest request, List list) {
        this.request = request;
        permissions = list;
    }
    @Override
    public void onConfirm() {
        ProgressWebView pv = request.bridge.webView;
        pv.selectMediaParams = request.paramA;
        pv.selectMediaTag = request.paramB;
        ActivityCompat.requestPermissions((CommonWebViewActivity) pv.activity, (String[]) permissions.toArray(new String[permissions.size()]), 11114);
    }


	@Override
	public void onCancel() {
	}
}
