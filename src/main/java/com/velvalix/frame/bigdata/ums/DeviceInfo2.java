/*
 * Computes descriptive strings for report messages: the app version, a device model and screen
 * size string, an OS and carrier string, and a device key. The version, model and OS strings are
 * cached in static fields after the first non-empty result and reused for the rest of the process;
 * the device key is read fresh on each call.
 */
package com.velvalix.frame.bigdata.ums;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

class DeviceInfo2 {

    /**
     * An empty string marks "not yet read"; if the package has no versionName the field stays
     * empty and the lookup repeats on every call.
     */
    private static String appVersion = "";
    private static String deviceModel;
    private static String osInfo;

    static String getAppVersion(Context context) {

        if (appVersion.equals("")) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                if (pi != null) {
                    appVersion = pi.versionName == null ? "" : pi.versionName;
                }
            } catch (Exception e) {
                UmsLog.logError("UMSAgent", DeviceInfo2.class, e.toString());
            }
        }
        return appVersion;
    }

    public static String getDeviceModel(Context context){
        if(TextUtils.isEmpty(deviceModel)){
            StringBuffer sb = new StringBuffer();
            // Produces text like "m-type:BRAND PRODUCT,dpi:1080*1920", width before height,
            // measured from the default display on the first call; a later rotation does not
            // change the cached value.
            sb.append("m-type:")
                    .append(Build.BRAND)
                    .append(" ")
                    .append(Build.PRODUCT);

            sb.append(",dpi:")
                    .append(getScreenWidth(context))
                    .append("*")
                    .append(getScreenHeight(context));
            deviceModel = sb.toString();
        }
        return deviceModel;
    }

     static String getOsInfo(Context context) {
        if(TextUtils.isEmpty(osInfo)){
            TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            StringBuffer sb = new StringBuffer();
            sb.append("os:")
                    .append("Android");
            // If any step throws, the text appended so far is still cached; for example, a failing
            // getSimOperatorName leaves "os:Android,version:" plus the release and ",c-type:" as
            // osInfo for the process.
            try {
                sb.append(",version:").append(Build.VERSION.RELEASE);
                sb.append(",c-type:").append(telManager.getSimOperatorName());
                // getNetworkType appends the numeric network type code, not a name.
                sb.append(",c-net-type:").append(telManager.getNetworkType());
                // The device id part comes from PhoneInfo.getUniqueId, which reads the context
                // stored by PhoneInfo.init.
                sb.append(",deviceId:").append(PhoneInfo.getUniqueId());
            }
            catch (Exception e) {
              e.printStackTrace();
            }
            osInfo = sb.toString();
        }
        return osInfo;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dis = getDisplayMetrics(context);
        return dis.heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager WM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a new DisplayMetrics from the default display each time; getDeviceModel calls this
        // twice, once per dimension.
        WM.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dis = getDisplayMetrics(context);
        return dis.widthPixels;
    }

    static String getDeviceKey(Context context) {
        String reDev = "";
        PrefsHelper prefs = new PrefsHelper(context);
        // A non-empty software key stored through ReportConfig.setSoftware takes precedence;
        // otherwise the IMSI is used, which is empty when READ_PHONE_STATE is not granted.
        String key = prefs.getString(ReportConfig.softwareKey, "");
        if(key==null||key.equalsIgnoreCase(""))
            reDev = PhoneInfo.getImsi();
        else
            reDev = key;

        return reDev;
    }

}
