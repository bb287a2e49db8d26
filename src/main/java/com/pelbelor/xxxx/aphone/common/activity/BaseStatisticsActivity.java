/*
 * Tracks whether the app is in the foreground through one static flag that every activity
 * extending this class shares. onCreate and onResume call handleEnterForeground. It sets the flag
 * on the change from background to foreground and, at that moment, consumes a stored
 * "apk_downloaded" marker by resetting the update state. onStop works the flag out again from the
 * running process list and the screen state. It then passes the flag to PkPollingUtil and
 * schedules a kill through TinkerFixUtil, which the next onResume cancels.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.hoxfix.TinkerFixUtil;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;

import java.util.List;

import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * ------------------------------------------------------------------
 * |
 * |  @description:时长统计
 * ------------------------------------------------------------------
 */
public class BaseStatisticsActivity extends StudyTimeStatisticsBaseActivity {

    private PowerManager powerManager;
    private String packageName;

    /**
     * Static, so every instance of every subclass reads and writes it. When one of the app's
     * activities opens another, the old one's onStop runs after the new one's onResume, so the
     * process still reports foreground importance and the flag stays true.
     */
    public static boolean isAlive = false;

    /**
     * Returns true only if a running process has a name equal to packageName and foreground
     * importance; a null process list or no match gives false. packageName must already be set,
     * which onCreate does.
     */
    private boolean isAppInForeground() {
        Context context = getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.processName.equals(packageName)
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are cached once per instance in onCreate; onStop uses them, which relies on
        // onCreate having run first.
        if (packageName == null) {
            packageName = getApplicationContext().getPackageName();
        }
        if (powerManager == null) {
            powerManager = (PowerManager) this.getApplication().getSystemService(POWER_SERVICE);
        }
        // Called again from onResume; because of the isAlive guard, the second call does nothing
        // while the flag is already true.
        handleEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        handleEnterForeground();
        TinkerFixUtil.cancelPendingKill();
    }

    private void handleEnterForeground() {
        // Only the false-to-true change does any work, so the download marker is checked once per
        // return to the foreground.
        if (!isAlive) {
            isAlive = true;
            LogUtil.d("StatisticsUtil", "进入前台");
            boolean apkDownloaded = PreferenceUtil.getBoolean(context, "apk_downloaded", false);
            if (apkDownloaded) {
                // The marker is cleared before the update state is reset, so one download triggers
                // the reset only once.
                PreferenceUtil.putBoolean(context, "apk_downloaded", false);
                ApkUpdateService.resetUpdateState(context);
                LogUtil.d("StatisticsUtil", "进入前台 安装");
            }
        }
    }

    @Override
    public void onStop() {
        // Worked out fresh from the process list rather than assumed false, so moving between this
        // app's own activities does not count as leaving.
        isAlive = isAppInForeground();
        if (!isAlive) {
            LogUtil.d("StatisticsUtil", "进入后台");
        }
        // A screen that is off counts as background, even when the process still reports
        // foreground importance.
        if (!powerManager.isScreenOn() && isAlive) {
            LogUtil.d("StatisticsUtil", "锁屏进入后台");
            isAlive = false;
        }
        // The final flag is published first; after that, the kill is scheduled, and onResume
        // cancels it if the user comes back.
        PkPollingUtil.getInstance().setPkActive(isAlive);
        TinkerFixUtil.scheduleKill();

        super.onStop();
    }

}
