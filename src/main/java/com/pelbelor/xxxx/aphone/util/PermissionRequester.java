/*
 * A requester holds one activity, a list of permissions and the action to run. start checks each
 * permission and then either runs the action at once or asks the system under REQUEST_CODE. The
 * answer arrives only when the activity forwards its result to handlePermissionResult or
 * onRequestPermissionsResult. The action runs when every result is granted; otherwise a toast
 * names the missing permission. In strict mode, a refusal the system will not ask about again
 * opens the app's settings page. Static helpers cover single permissions, the notification
 * permission, a network tip and forwarding results to fragments.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions and runs the action once all are granted: at once when they already
 * are, otherwise from the activity's onRequestPermissionsResult (handed to handlePermissionResult).
 * A refusal tells the pupil which permission the function needs.
 */
public class PermissionRequester {
    /**
     * Every request made here shares this code, and handlePermissionResult ignores results that
     * carry any other code.
     */
    public static final int REQUEST_CODE = 0x5e1;

    private final Activity activity;
    private final String[] permissions;
    private final String permissionName;
    private final String purpose;
    private final Runnable onGranted;
    /** A refusal for good ("don't ask again") leads to the app's settings page. */
    private boolean strict;

    protected PermissionRequester(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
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

    public static PermissionRequester requestPermissions(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
        return request(activity, permissions, permissionName, purpose, onGranted);
    }

    /** Like requestPermission; a refusal for good opens the app's settings to grant it there. */
    public static PermissionRequester requestPermissionStrict(Activity activity, String permission, String permissionName, String purpose, Runnable onGranted) {
        PermissionRequester requester = new PermissionRequester(activity, new String[]{permission}, permissionName, purpose, onGranted);
        // Set before start, but it only matters later, when a refusal reaches
        // handlePermissionResult.
        requester.strict = true;
        requester.start();
        return requester;
    }

    /** Asks for the notification permission (Android 13 and later; granted before that). */
    public static void requestPermissions(Activity activity) {
        // POST_NOTIFICATIONS exists only from API 33, so on older systems nothing is asked and no
        // result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        }
    }

    public static void showNoNetworkTip(Context context) {
        Toast.makeText(context, "网络连接失败,请检查网络设置", Toast.LENGTH_SHORT).show();
    }

    protected void start() {
        // When nothing is missing, no dialog is shown and onGranted runs synchronously inside
        // start, before the factory returns.
        if (allGranted()) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    private boolean allGranted() {
        for (String p : permissions) {
            // The check stops at the first permission not granted; an empty array counts as all
            // granted.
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
        // A null or empty result array counts as a refusal, as does any single entry that is not
        // PERMISSION_GRANTED.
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
            // The message joins the two texts: permissionName was not obtained, so purpose cannot
            // be used.
            Toast.makeText(activity, "未获得" + permissionName + "，无法使用" + purpose, Toast.LENGTH_SHORT).show();
            // Only the first requested permission is checked. The rationale check is false after a
            // refusal with "don't ask again", and then the user is sent to the app's details page
            // in system settings.
            if (strict && !ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permissions[0])) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same as handlePermissionResult, named like the Activity callback so it can be called with
     * the same arguments.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    /** Hands a permission result to every fragment of the screen, which asked for it. */
    public static void dispatchPermissionsResult(FragmentManager manager, int requestCode, String[] permissions, int[] grantResults) {
        // Null entries of the fragment list are skipped; each remaining fragment receives the same
        // code and arrays.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
