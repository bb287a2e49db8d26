package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and runs the action once all are granted: at once when they already
 * are, otherwise from the activity's onRequestPermissionsResult (handed to handlePermissionResult).
 * A refusal tells the pupil which permission the function needs.
 */
public class PermissionRequester {
    private static final int REQUEST_CODE = 0x5e1;

    private final Activity activity;
    private final String[] permissions;
    private final String permissionName;
    private final String purpose;
    private final Runnable onGranted;

    private PermissionRequester(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
        this.activity = activity;
        this.permissions = permissions;
        this.permissionName = permissionName;
        this.purpose = purpose;
        this.onGranted = onGranted;
    }

    public static PermissionRequester request(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
        PermissionRequester requester = new PermissionRequester(activity, permissions, permissionName, purpose, onGranted);
        requester.start();
        return requester;
    }

    public static PermissionRequester requestPermission(Activity activity, String permission, String permissionName, String purpose, Runnable onGranted) {
        return request(activity, new String[]{permission}, permissionName, purpose, onGranted);
    }

    private void start() {
        if (allGranted()) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    private boolean allGranted() {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            onGranted.run();
        } else {
            Toast.makeText(activity, "未获得" + permissionName + "，无法使用" + purpose, Toast.LENGTH_SHORT).show();
        }
    }
}
