/*
 * IntentService that, for each start from startEyeShieldService, re-arms the reminder on its
 * worker thread and then stops itself once no intents remain.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.app.AlarmManager;
import android.app.IntentService;
import android.content.Intent;

/**
 * 闹钟服务
 *
 */

public class EyeShieldAlarmService extends IntentService {

    public EyeShieldAlarmService() {
        super("EyeShieldAlarmService");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Each handled intent re-arms the alarm 15 minutes from now.
        EyeShieldAlarmHelper.scheduleInexactAlarm(this, AlarmManager.RTC_WAKEUP, EyeShieldAlarmReceiver.class);
    }
}
