/*
 * Schedules and cancels the broadcast alarm to EyeShieldAlarmReceiver, and starts
 * EyeShieldAlarmService, whose handler calls scheduleInexactAlarm again, so each start begins a
 * new 15-minute cycle. cancelAlarm and both schedule*Alarm methods use request code 0 and an
 * explicit intent for the given receiver, so a cancel matches the alarm they set; scheduleAlarm
 * uses the caller's code instead. The public statics are shared state: EyeShieldWindow and
 * EyeShieldDialog compare lastScheduleTime with the clock to pick the tired or happy icon and the
 * minutes shown.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.pelbelor.xxxx.aphone.R;

public class EyeShieldAlarmHelper {

    /**
     * True after either schedule*Alarm method and false after cancelAlarm; scheduleAlarm leaves it
     * alone.
     */
    public static boolean alarmScheduled;

    public static boolean alarmFired;

    /**
     * 15 * 60 * 1000 = 900000 ms, added to the wall clock, so callers of the schedule*Alarm
     * methods must pass an RTC alarm type.
     */
    private static final long defaultInterval = 15 * 60 * 1000;

    /**
     * Wall-clock milliseconds of the last scheduleInexactAlarm call. It stays 0 until the first
     * call, and setEyeShieldEnabled uses that 0 to decide whether to start the service.
     */
    public static long lastScheduleTime;

    public static final long restInterval = 15 * 60 * 1000;


    public static final long longRestInterval = 30 * 60 * 1000;


    public static void cancelAlarm(Context context, Class receiver) {
        AlarmManager service = getAlarmManager(context);
        Intent intent = new Intent(context, receiver);
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        service.cancel(pendingIntent);
        alarmScheduled = false;
    }


    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }


    /**
     * On a cold start the service starts at once. After a return from background it starts only if
     * KEY_APP_IN_BG, stored with the same elapsedRealtime clock, is over 30 s old. Example: hidden
     * at 100000 and back at 125000 gives 25000, so the running cycle continues; back at 140000
     * gives 40000 and restarts it.
     */
    public static void checkAndStartService(Context context, Activity activity, boolean fromBackground) {
        if (!fromBackground) {//说明是启动APP模式时，直接启动护眼服务
            startEyeShieldService(context, activity);
        } else {//若从后台转为前台
            long appInBg = EyeShieldPrefs.getLong(context, "KEY_APP_IN_BG", 0);
            if (SystemClock.elapsedRealtime() - appInBg > 30 * 1000) {// 在后台超过30s
                startEyeShieldService(context, activity);
            }
        }
    }


    public static void scheduleAlarm(Context context, int requestCode, int type, long triggerAtMillis, Class receiver) {
        AlarmManager service = getAlarmManager(context);
        Intent intent = new Intent(context, receiver);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        service.set(type, triggerAtMillis, pendingIntent);
    }


    public static void scheduleInexactAlarm(Context context, int type, Class receiver) {
        AlarmManager service = getAlarmManager(context);
        lastScheduleTime = System.currentTimeMillis();
        //默认15min
        Intent intent = new Intent(context, receiver);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        service.setAndAllowWhileIdle(type, lastScheduleTime + defaultInterval, pendingIntent);
        alarmScheduled = true;
        alarmFired = false;
    }


    /**
     * Sets the same alarm as scheduleInexactAlarm, but exact and without updating
     * lastScheduleTime.
     */
    public static void scheduleExactAlarm(Context context, int type, Class receiver) {
        AlarmManager service = getAlarmManager(context);
        Intent intent = new Intent(context, receiver);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        service.setExact(type, System.currentTimeMillis() + defaultInterval, pendingIntent);
        alarmScheduled = true;
        alarmFired = false;
    }


    /**
     * Resets the icon to happy, cancels the pending alarm so it cannot fire for the old cycle,
     * then starts the service that schedules the next one. Any exception is printed and the
     * remaining steps are skipped.
     */
    public static void startEyeShieldService(Context context, Activity activity) {
        try {
            if (EyeShieldLifecycleManager.getInstance().eyeShieldWindow != null)
                EyeShieldLifecycleManager.getInstance().eyeShieldWindow.setIconResource(R.drawable.eye_shield_happy_icon);
            cancelAlarm(context, EyeShieldAlarmReceiver.class);
            activity.startService(new Intent(context, EyeShieldAlarmService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
