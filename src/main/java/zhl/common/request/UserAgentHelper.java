package zhl.common.request;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

/** The user agent the app's web pages are loaded with: the system one plus the app's package and version. */
public class UserAgentHelper {
    public static String getUserAgent(Context context) {
        String system;
        try {
            system = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            system = System.getProperty("http.agent", "");
        }
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        return system + " " + context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
