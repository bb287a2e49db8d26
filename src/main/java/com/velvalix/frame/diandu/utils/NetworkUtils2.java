/*
 * Static checks built on the active NetworkInfo of the ConnectivityManager, where each network
 * check returns false when there is no manager or no active network, plus the app's version code
 * and a size test of downloaded files.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/** Network state, the app's version code and a check of downloaded files. */
public class NetworkUtils2 {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // isAvailable says a connection is possible, while isNetworkConnected below asks for an
        // established one.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            // A failed lookup gives version code 0.
            return 0;
        }
    }

    /** A downloaded file that is empty (an interrupted or failed download) is corrupt. */
    public static boolean isCorrupt(File file) {
        // Null, a missing file, a directory and a zero-length file all count as corrupt; any
        // non-empty file passes.
        return file == null || !file.isFile() || file.length() == 0;
    }
}
