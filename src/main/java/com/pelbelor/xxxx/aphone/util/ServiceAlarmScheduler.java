package com.pelbelor.xxxx.aphone.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service again and again through the AlarmManager: the first start comes at once, the
 * next ones every interval. One alarm a service class; scheduling it again replaces the alarm.
 */
public class ServiceAlarmScheduler {

    /** The interval of {@link #startAlarm}: one hour. */
    private static final int DEFAULT_INTERVAL_SECONDS = 3600;

    /** Repeats the service start every intervalSeconds. */
    public static void schedule(Context context, int intervalSeconds, Class<? extends Service> cls) {
        schedule(context, intervalSeconds, cls, null);
    }

    /** Repeats the service start, with the given intent action, every hour. */
    public static void startAlarm(Context context, String action, Class<? extends Service> cls) {
        schedule(context, DEFAULT_INTERVAL_SECONDS, cls, action);
    }

    public static void cancel(Context context, Class<? extends Service> cls) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(pendingIntent(context, cls, null));
        }
    }

    public static void cancelAlarm(Context context, Class<? extends Service> cls) {
        cancel(context, cls);
    }

    public static void cancelServiceAlarm(Context context, Class<? extends Service> cls) {
        cancel(context, cls);
    }

    private static void schedule(Context context, int intervalSeconds, Class<? extends Service> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                intervalSeconds * 1000L, pendingIntent(context, cls, action));
    }

    // Intents that differ only in their action are one PendingIntent for cancel, so the action is
    // carried but not part of the match: FLAG_UPDATE_CURRENT replaces it.
    private static PendingIntent pendingIntent(Context context, Class<? extends Service> cls, String action) {
        Intent intent = new Intent(context, cls);
        if (action != null) {
            intent.putExtra("action", action);
        }
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
