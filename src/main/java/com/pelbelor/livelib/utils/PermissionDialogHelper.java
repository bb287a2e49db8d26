/*
 * Requests runtime permissions, explaining them first and offering a route to the app's settings
 * after a refusal. The static factories build a helper and check at once. If all permissions are
 * held, onGranted runs immediately; otherwise a non-cancelable rationale dialog appears, and its
 * button starts the system request. The host activity must pass its onRequestPermissionsResult
 * call to the returned helper, which runs onGranted on success or shows the settings dialog on any
 * denial.
 */
package com.pelbelor.livelib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelbelor.livelib.R;

import java.util.Locale;

public class PermissionDialogHelper {
    private Activity activity;

    /**
     * 申请权限
     */
    private String[] permissions;

    /**
     * 申请权限请求码
     */
    private int requestCode;

    /**
     * 请求权限成功回调
     */
    private Runnable onGranted;

    private AlertDialog rationaleDialog;
    private AlertDialog settingsDialog;

    private PermissionDialogHelper(Activity activity, Runnable onGranted, String[] permissions, String permissionName, String usageDescription) {
        this.activity = activity;
        this.permissions = permissions;
        this.onGranted = onGranted;
        // Masking the array's hash to 0..65535 keeps the code non-negative and within 16 bits. The
        // hash usually differs between helpers, so each helper reacts only to its own request.
        this.requestCode = permissions.hashCode() & 0xffff;

        // Both dialogs must exist before checkPermissions runs, which the factories ensure by
        // calling it last.
        initDialogs(permissionName, usageDescription);
    }

    public static PermissionDialogHelper requestPermission(Activity activity, String permission, String permissionName, String usageDescription, Runnable onGranted) {
        return new PermissionDialogHelper(activity, onGranted, new String[]{permission}, permissionName, usageDescription).checkPermissions();
    }

    public static PermissionDialogHelper requestPermissions(Activity activity, String[] permissions, String permissionName, String usageDescription, Runnable onGranted) {
        return new PermissionDialogHelper(activity, onGranted, permissions, permissionName, usageDescription).checkPermissions();
    }

    private void initDialogs(String permissionName, String usageDescription) {
        // 申请权限理由弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(String.format(Locale.CHINA, "%s想要使用您的%s用于%s，拒绝您将无法使用此功能", activity.getString(R.string.live_app_name), permissionName, usageDescription));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                rationaleDialog.dismiss();
                // The result comes back through the activity's onRequestPermissionsResult with
                // this requestCode.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        });
        rationaleDialog = builder.create();

        // 申请权限失败弹窗
        builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(String.format(Locale.CHINA, "使用%s需要您到设置中点击权限，%s，允许", permissionName, permissionName));
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                settingsDialog.dismiss();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                settingsDialog.dismiss();
                //打开设置
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                activity.startActivity(intent);
            }
        });
        settingsDialog = builder.create();
    }

    public PermissionDialogHelper checkPermissions() {
        // Shows the rationale at the first missing permission and then requests the whole array,
        // including permissions already held.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (rationaleDialog != null) rationaleDialog.show();
                return this;
            }
        }

        onGranted.run();
        return this;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Any denied entry shows the settings dialog; an empty result array, as returned when
            // the request is cancelled, falls through and runs onGranted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    settingsDialog.show();
                    return;
                }
            }

            onGranted.run();
        }
    }
}
