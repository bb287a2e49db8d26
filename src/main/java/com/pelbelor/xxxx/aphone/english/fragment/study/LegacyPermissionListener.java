/*
 * Handles the answer to the permission-purpose dialog shown on devices below Android 13, where the
 * missing list may hold storage permissions as well as recording. On confirm it requests the
 * stored permissions through the hosting SpokenMainActivity and keeps the returned object in that
 * activity's permissionUtil. It passes a LegacyPermissionRetry that leads back to the fragment's
 * startOralAction with the tapped button.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.view.View;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.util.List;

/**
 * Android 13以下的兼容 权限获取对话框
 */
class LegacyPermissionListener implements PermissionPurposeDialog.PermissionChoiceListener {
    final SpokenLessonFragment fragment;
    final List permissions;
    final String title ;
    final View view ;
    LegacyPermissionListener(SpokenLessonFragment fragment, List permissions, String title, View view) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.title = title;
        this.view = view;
    }

    /**
     * Casts mContext to SpokenMainActivity, so the fragment must be hosted there.
     */
    @Override
    public void onConfirm() {
        ((SpokenMainActivity)fragment.mContext).permissionUtil = PermissionRequester.requestPermissions(
                ((SpokenMainActivity)fragment.mContext),
                (String[])permissions.toArray(new String[permissions.size()]),
                title, title,
                new LegacyPermissionRetry(this));
    }

    /**
     * Cancelling makes no request and does not start the lesson.
     */
    @Override
    public void onCancel() {

    }

}
