/*
 * Builds a PermissionRequester as this subclass: the static factory creates it, starts the request
 * and returns it, so the screen can keep it and hand results back.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;

/** A {@link PermissionRequester}, under the name the photo and course screens use. */
public class PermissionHelper extends PermissionRequester {

    protected PermissionHelper(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
        super(activity, permissions, permissionName, purpose, onGranted);
    }

    /**
     * When every permission is already held, onGranted has already run inside start by the time
     * the helper is returned.
     */
    public static PermissionHelper requestPermissions(Activity activity, String[] permissions, String permissionName, String purpose, Runnable onGranted) {
        PermissionHelper helper = new PermissionHelper(activity, permissions, permissionName, purpose, onGranted);
        helper.start();
        return helper;
    }
}
