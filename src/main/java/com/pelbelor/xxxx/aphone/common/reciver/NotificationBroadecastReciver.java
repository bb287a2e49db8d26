package com.pelbelor.xxxx.aphone.common.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;

/**
 * Taps on the app's notifications. The audio player's buttons ("notification_*") go back to
 * AudioPlayService, which acts on the same action; a tap on the apk download progress
 * ("notification_clicked_apk") brings the app to the front.
 */
public class NotificationBroadecastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (TextUtils.equals(action, "notification_clicked_apk")) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
            return;
        }
        Intent serviceIntent = new Intent(context, AudioPlayService.class);
        serviceIntent.setAction(action);
        serviceIntent.putExtras(intent);
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException e) {
            // The player service is not running any more: nothing to control.
        }
    }
}
