/*
 * Singleton lifecycle callback that counts started activities to tell foreground from background.
 * Going to background stores the elapsedRealtime time under KEY_APP_IN_BG. Coming to front either
 * cancels the alarm, when the stored login flag is false, or hands over to checkAndStartService.
 * It also holds the EyeShieldWindow reference, which the helper, the dialogs and the window reach,
 * and the application used for preference and alarm calls, so setApplication must run before any
 * callback that writes preferences.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import java.util.Stack;

/**
 * 记录所有的activity
 *
 */

public class EyeShieldLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static EyeShieldLifecycleManager instance;

    private Stack<FragmentActivity> activityStack;
    /**
     * Started minus stopped activities; reaching 0 in onActivityStopped means no activity is
     * visible.
     */
    private int activityCount = 0;
    /**
     * Starts true, so the very first onActivityStarted runs front handling with fromBackground
     * true.
     */
    private static boolean inBackground = true;
    public EyeShieldWindow eyeShieldWindow;
    public Application application;

    private EyeShieldLifecycleManager() {
        activityStack = new Stack<>();
    }


    public static EyeShieldLifecycleManager getInstance() {
        if (instance == null) {
            instance = new EyeShieldLifecycleManager();
        }
        return instance;
    }


    public static boolean isInBackground() {
        return inBackground;
    }


    private void onAppToBackground(Activity fragmentActivity) {
        inBackground = true;
        EyeShieldPrefs.putLong(application, "KEY_APP_IN_BG", SystemClock.elapsedRealtime());
    }


    private void onAppToFront(Activity fragmentActivity, boolean fromBackground) {
        inBackground = false;
        EyeShieldPrefs.putLong(application, "KEY_APP_TO_FRONT", System.currentTimeMillis());
        // The login flag is read from preferences, so the login state persists across process
        // restarts.
        boolean isLogin = EyeShieldPrefs.getBoolean(application, "KEY_APP_IS_LOGIN", false);
        if (!isLogin) {
            //若前台时未登录状态，取消定时器
            EyeShieldAlarmHelper.cancelAlarm(application, EyeShieldAlarmReceiver.class);
        } else {
            //若前台时是登录状态，则检查并启动护眼服务
            EyeShieldAlarmHelper.checkAndStartService(application, fragmentActivity, fromBackground);
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Only FragmentActivity instances are stacked; for any other activity the cast fails
            // and the exception is swallowed.
            addActivity((FragmentActivity) activity);
        } catch (Exception e) {
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the first start after background triggers front handling. Example: A starts (count
        // 1, front), B starts (count 2, nothing), A stops (count 1, still front).
        if (inBackground) {
            onAppToFront(activity, true);
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
    }


    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented before the check, so the last stop leaves 0 and triggers
        // background handling.
        activityCount--;
        if (activityCount == 0) {// 在后台
            onAppToBackground(activity);
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Every activity is taken off the stack and finished when it is destroyed, as
            // removeActivity does; no cast, so an activity outside the stack is finished too.
            activityStack.remove(activity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void addActivity(FragmentActivity activity) {
        activityStack.add(activity);
    }


    public void removeActivity(FragmentActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);// 移除指定activity
            activity.finish();
        }
    }


    public FragmentActivity getTopActivity() {
        // peek throws EmptyStackException when no activity is stacked.
        return activityStack.peek();
    }


    /**
     * Creates the window once, and stores the login flag before onAppToFront reads it. It then
     * shows the window and starts the service at once, since fromBackground is false.
     */
    public void onLogin(FragmentActivity activity) {
        if (eyeShieldWindow == null)
            eyeShieldWindow = new EyeShieldWindow();
        EyeShieldPrefs.putBoolean(activity, "KEY_APP_IS_LOGIN", true);
        eyeShieldWindow.show(activity);
        onAppToFront(activity, false);
    }

    public boolean isEyeShieldOpen() {
        // Defaults to true when the flag has never been stored.
        return EyeShieldPrefs.getBoolean(application, "KEY_IS_OPEN_EYE_SHIELD", true);
    }


    /**
     * Only clears the login flag and the alarm; the window stays until dismissWindow runs.
     */
    public void onLogout() {
        EyeShieldPrefs.putBoolean(application, "KEY_APP_IS_LOGIN", false);
        EyeShieldAlarmHelper.cancelAlarm(application, EyeShieldAlarmReceiver.class);
    }


    public void dismissWindow() {
        // release also sets eyeShieldWindow back to null, so the next onLogin builds a new window.
        if (eyeShieldWindow != null)
            eyeShieldWindow.release();
    }


    public EyeShieldLifecycleManager setApplication(Application application) {
        this.application = application;
        return this;
    }


    /**
     * Does nothing while no window exists, not even saving the flag. Enabling starts the service
     * only when lastScheduleTime is still 0, meaning no cycle has been scheduled in this process.
     */
    public void setEyeShieldEnabled(boolean enabled) {
        if (eyeShieldWindow != null) {
            if (enabled && EyeShieldAlarmHelper.lastScheduleTime == 0) {
                EyeShieldAlarmHelper.startEyeShieldService(application, eyeShieldWindow.activity);
            }
            eyeShieldWindow.setWindowVisible(enabled);
            EyeShieldPrefs.putBoolean(application, "KEY_IS_OPEN_EYE_SHIELD", enabled);
        }
    }

    /** Starts the eye shield for the signed-in pupil on the home screen: its window and reminders. */
    public void start(FragmentActivity activity) {
        onLogin(activity);
    }

    /**
     * stop, isEnabled and setEnabled only forward to dismissWindow, isEyeShieldOpen and
     * setEyeShieldEnabled.
     */
    public void stop() {
        dismissWindow();
    }

    public boolean isEnabled() {
        return isEyeShieldOpen();
    }

    public void setEnabled(boolean enabled) {
        setEyeShieldEnabled(enabled);
    }
}
