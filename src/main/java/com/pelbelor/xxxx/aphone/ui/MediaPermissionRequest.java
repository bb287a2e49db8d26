/*
 * Starts a photo/video pick for a WebJsBridge, first checking the media read permissions that
 * apply at the device's API level. On API 34 and above it collects READ_MEDIA_IMAGES (paired with
 * READ_MEDIA_VIDEO) and READ_MEDIA_VISUAL_USER_SELECTED if missing; on API 33 only images and
 * video. If anything is missing, it shows a PermissionPurposeDialog whose confirm callback issues
 * the system request. Otherwise, and on any version below 33, it calls openSelectPicAndVideo
 * directly with the two stored parameters. The web view's activity must be a
 * CommonWebViewActivity, because the dialog is shown with its fragment manager.
 */
package com.pelbelor.xxxx.aphone.ui;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

class MediaPermissionRequest implements Runnable {

    /**
     * The callbacks read these three fields back when the user confirms, so they are final and
     * kept for the whole request.
     */
    final ProgressWebView.WebJsBridge bridge;
    final String paramA;
    final String paramB;

    MediaPermissionRequest(ProgressWebView.WebJsBridge bridge, String paramA, String paramB) {
        this.bridge = bridge;
        this.paramA = paramA;
        this.paramB = paramB;
    }


    @Override
    public void run() {
        // 判断是否需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            List permissions = new ArrayList<>();
            boolean mediaImagesGranted = ContextCompat.checkSelfPermission(bridge.webView.activity, Manifest.permission.READ_MEDIA_IMAGES) == PERMISSION_GRANTED;
            boolean mediaImagesSelectedGranted = ContextCompat.checkSelfPermission(bridge.webView.activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PERMISSION_GRANTED;
            // Video is requested alongside images only when images are missing; READ_MEDIA_VIDEO
            // is never checked on its own.
            if (!mediaImagesGranted) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (!mediaImagesSelectedGranted) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
            String permissString="";
            String title = "";
            // Whenever the list is non-empty it holds one of these two permissions, so the dialog
            // always gets a non-empty title and message.
            if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) || permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                permissString="，用于访问相册";
                title = "开启访问照片/视频权限";
            }
            // An empty list means everything needed is already granted, so the picker opens at
            // once without a dialog.
            if (permissions.size() > 0) {
                PermissionPurposeDialog.createWithTexts(title,
                        "如需正常使用该功能，需"+title+permissString,
                        new MediaPermissionCallbackApi34(this,permissions))
                        .showDialog(((CommonWebViewActivity) bridge.webView.activity).getSupportFragmentManager());
            } else {
                bridge.openSelectPicAndVideo(paramA, paramB);
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            List permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(bridge.webView.activity, Manifest.permission.READ_MEDIA_IMAGES) != PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            String permissString="";
            String title = "";
            if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) || permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                permissString="，用于访问相册";
                title = "开启访问照片/视频权限";
            }
            if (permissions.size() > 0) {
                PermissionPurposeDialog.createWithTexts(title,
                        "如需正常使用该功能，需"+title+permissString,
                        new MediaPermissionCallbackApi33(this,permissions))
                        .showDialog(((CommonWebViewActivity) bridge.webView.activity).getSupportFragmentManager());
            } else {
                bridge.openSelectPicAndVideo(paramA, paramB);
            }
        } else {
            // Below API 33 no permission is checked here before opening the picker.
            bridge.openSelectPicAndVideo(paramA, paramB);
        }
    }

}
