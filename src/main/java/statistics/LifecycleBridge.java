package statistics;

import android.app.Activity;

import com.pelbelor.xxxx.aphone.util.EventReporter;

/** Tells the app's page analytics that a screen came to the front (page start under its class name). */
public class LifecycleBridge {

    public static void onResume(Activity activity) {
        EventReporter.instance().onPageStart(activity.getClass().getSimpleName());
    }

    public static void notifyResume(Activity activity) {
        onResume(activity);
    }
}
