/*
 * Handles the answer to the permission-purpose dialog on Android 13 and later, where the list
 * onClick builds holds only RECORD_AUDIO. Confirming requests that list through the hosting
 * SpokenMainActivity and stores the result in its permissionUtil. A RecordPermissionRetry is
 * passed along to re-run startOralAction for the saved button.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.view.View;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.util.List;

/**
 * 权限获取对话框
 */
class RecordPermissionListener implements PermissionPurposeDialog.PermissionChoiceListener {
    final SpokenLessonFragment fragment;
    final List permissions;
    final String title ;
    final View view ;
    RecordPermissionListener(SpokenLessonFragment fragment, List permissions, String title, View view) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.title = title;
        this.view = view;
    }

    /**
     * The permissions list is copied to a String array sized to its length.
     */
    @Override
    public void onConfirm(){
        ((SpokenMainActivity)fragment.mContext).permissionUtil = PermissionRequester.requestPermissions(
                ((SpokenMainActivity)fragment.mContext),
                (String[])permissions.toArray(new String[permissions.size()]),
                title, title,
                new RecordPermissionRetry(this));
    }

    /**
     * Declining does nothing, so no lesson starts.
     */
    @Override
    public void onCancel(){

    }
}
