/*
 * Handles the eye-shield alarm broadcast. It first switches the floating window icon to the tired
 * state, then leaves early when the app is in the background, the user is not logged in, or the
 * app came to the front less than 2 s ago. Next it decides whether the time since
 * EyeShieldAlarmHelper.lastScheduleTime is nearer 15 or 30 minutes and posts that type as an
 * EventMessage. If the eye shield is enabled, it also shows the matching dialog over the top
 * activity. The two static dialog fields persist across broadcasts, so each branch can dismiss the
 * other's dialog before showing its own.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelbelor.xxxx.aphone.R;

import de.greenrobot.event.EventBus;

import o3.EventMessage;

public class EyeShieldAlarmReceiver extends BroadcastReceiver {
    private static EyeProtectDialog protectDialog;
    private static EyeProtect30Dialog protect30Dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The icon changes before any early return, so it changes even when the app is in the
        // background or logged out.
        if (EyeShieldLifecycleManager.getInstance().eyeShieldWindow != null) {
            EyeShieldLifecycleManager.getInstance().eyeShieldWindow.setIconResource(R.drawable.eye_shield_tired_icon);
        }
        if (EyeShieldLifecycleManager.isInBackground()) {
            return;
        }
        boolean isLogin = EyeShieldPrefs.getBoolean(EyeShieldLifecycleManager.getInstance().application, "KEY_APP_IS_LOGIN", false);
        if (!isLogin) {
            return;
        }
        long last = EyeShieldPrefs.getLong(context, "KEY_APP_TO_FRONT", 0L);
        // KEY_APP_TO_FRONT holds a time in ms; an alarm within 2000 ms of the app returning to the
        // front is ignored.
        boolean triggerLock = System.currentTimeMillis() - last < 2000L;
        if (triggerLock) {
            return;
        }
        long diff = System.currentTimeMillis() - EyeShieldAlarmHelper.lastScheduleTime;
        // 900000 ms is 15 minutes and 1800000 ms is 30. Example: 16 minutes elapsed gives |60000|
        // < |-840000|, so "type15_30"; 25 minutes gives |600000| versus |-300000|, so "type30". An
        // exact tie at 22.5 minutes goes to "type30", since the test is strict.
        long diff15 = diff - 900000L;
        long diff30 = diff - 1800000L;
        String type = "";
        if (Math.abs(diff15) < Math.abs(diff30)) {
            type = "type15_30";
            EventBus.getDefault().post(new EventMessage(type));
        } else {
            type = "type30";
            EventBus.getDefault().post(new EventMessage(type));
        }
        // The type event is already posted above, so listeners get it even when the dialogs are
        // turned off; the setting defaults to on.
        boolean isOpen = EyeShieldPrefs.getBoolean(EyeShieldLifecycleManager.getInstance().application, "KEY_IS_OPEN_EYE_SHIELD", true);
        if (!isOpen) {
            return;
        }
        if (Math.abs(diff15) < Math.abs(diff30)) {
            //弹出15分钟弹窗
            if (protect30Dialog != null && protect30Dialog.getDialog() != null && protect30Dialog.getDialog().isShowing()) {
                protect30Dialog.dismissAllowingStateLoss();
            }
            // A fragment that is already added cannot be shown again, so a fresh instance replaces
            // it; a detached old instance is reused.
            if (protectDialog == null || protectDialog.isAdded()) {
                protectDialog = EyeProtectDialog.newInstance();
            }
            if (EyeShieldLifecycleManager.getInstance().getTopActivity() != null) {
                // Each show gets a unique timestamp tag, whereas the 30-minute dialog always uses
                // "eye30".
                protectDialog.show(EyeShieldLifecycleManager.getInstance().getTopActivity().getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
            }
            // Only the 15-minute branch schedules another alarm for this receiver; the 30-minute
            // branch cancels it and sets alarmFired instead.
            EyeShieldAlarmHelper.scheduleExactAlarm(EyeShieldLifecycleManager.getInstance().application, 0, EyeShieldAlarmReceiver.class);
        } else {
            //弹出30分钟弹窗
            EyeShieldAlarmHelper.cancelAlarm(EyeShieldLifecycleManager.getInstance().application, EyeShieldAlarmReceiver.class);
            EyeShieldAlarmHelper.alarmFired = true;
            if (protectDialog != null && protectDialog.getDialog() != null && protectDialog.getDialog().isShowing()) {
                protectDialog.dismissAllowingStateLoss();
            }
            if (protect30Dialog == null || protect30Dialog.isAdded()) {
                protect30Dialog = EyeProtect30Dialog.newInstance();
            }
            if (EyeShieldLifecycleManager.getInstance().getTopActivity() != null) {
                protect30Dialog.show(EyeShieldLifecycleManager.getInstance().getTopActivity().getSupportFragmentManager(), "eye30");
            }
        }
    }
}
