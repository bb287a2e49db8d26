/*
 * Connects web page print and snapshot events to the CommonWebViewActivity it holds. Image edits
 * open an editor for a result, print status checks the location permission before opening the
 * device screen, and a snapshot either waits 500 ms and captures locally or downloads a given URL
 * and shares it.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.common.activity.PicEditActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

class CommonWebViewCallback implements ProgressWebView.PrintInteractionListener {
    final CommonWebViewActivity activity;

    CommonWebViewCallback(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onImageEdited(String path, String picId) {
        Intent intent = new Intent(this.activity.context, PicEditActivity.class);
        intent.putExtra("KEY_EDIT_PIC_PATH", path);
        intent.putExtra("KEY_EDIT_PIC_ID", picId);
        // The editor's result comes back to the activity under request code 4001.
        this.activity.startActivityForResult(intent, 4001);
    }

    @Override
    public void onPrintStatusChanged(int status) {
        this.activity.mWebView.notifyPrintComplete();
        AnalyticsEvents.logPersonalCenterPrinterClick();
        // Without location permission, a purpose dialog is shown first and
        // LocationPermissionCallback carries the status; with it, the device screen opens
        // directly.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            PermissionPurposeDialog.createWithTexts("开启地理位置权限", "如需正常使用打印功能，需开启获取地理位置权限，用于连接蓝牙设备", new LocationPermissionCallback(this, status)).showDialog(this.activity.getSupportFragmentManager());
        } else {
            this.activity.startDeviceActivity(status);
        }
    }

    @Override
    public void onPrintReset() {
        this.activity.hideLoadingDialog();
    }

    @Override
    public void onPrepareSnapshot() {
        this.activity.showLoadingDialog("截屏处理中");
    }

    @Override
    public void onSnapshotReady(String path, int type, boolean keep, String url, boolean share) {
        // TextUtils.isEmpty treats null and "" alike, so both take the delayed local capture path.
        if (TextUtils.isEmpty(url)) {
            this.activity.uiHandler.postDelayed(new DelayedWebActionRunnable(this, path, type, keep, share), 500L);
        } else {
            this.activity.downloadAndCaptureShare(url, path);
        }
    }
}
