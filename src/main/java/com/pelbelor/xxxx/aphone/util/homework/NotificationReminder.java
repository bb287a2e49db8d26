/*
 * Prompts the user to turn on app notifications and requests a reward once they come back with
 * notifications on. checkAndRemind is the entry point: with notifications off it shows a dialog at
 * most once per 48 hours per user, and confirming opens the system notification settings through
 * the caller's SettingsCallback and sets returnedFromSettings. A later check that finds
 * notifications on with the flag set clears it and sends the reward request. The one instance
 * holds the application context and the latest callback.
 */
package com.pelbelor.xxxx.aphone.util.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.pelbelor.xxxx.aphone.dialog.NotificationPushDialog;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.base.ActivityStack;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

/**
 * 类描述：跳转《通知》开启系统通用
 */
public class NotificationReminder {

    private static NotificationReminder instance;
    
    private static final String OPEN_TIME_KEY = "open_time";
    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms, which fits in int arithmetic before widening to long.
     */
    private static final long REMIND_INTERVAL_MS = 48 * 60 * 60 * 1000; // 48 hours

    public static final int REQUEST_CODE = 100;
    /**
     * Set by onConfirm, cleared by onCancel or when the reward request is sent, and set again if
     * that request fails, so the next check retries.
     */
    private boolean returnedFromSettings = false;

    public interface SettingsCallback {
        void startActivityForResult(Intent intent, int requestCode);
        void showToast(String message);
    }

    private SettingsCallback callback;
    private Context context;

    NotificationPushDialog pushDialog;

    private NotificationReminder() {
        context = OauthApplicationLike.getOauthApplicationContext();
    }

    public static NotificationReminder getInstance() {
        if (instance == null) {
            synchronized (NotificationReminder.class) {
                instance = new NotificationReminder();
            }
        }
        return instance;
    }

    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // From Android O the platform action and package extra are used; older releases get
            // the same action string with "app_package" and "app_uid" extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no callback nothing is launched; an exception while building or launching shows
            // a toast asking the user to turn notifications on by hand.
            if (callback != null) {
                callback.startActivityForResult(intent, REQUEST_CODE);
            }
        } catch (Exception e) {
            if (context != null && callback != null) {
                callback.showToast("请手动进入设置页开启通知");
            }
        }
    }

    public void checkAndRemind(Context context, SettingsCallback cb, boolean showDialog) {
        this.callback = cb;

        boolean enabled = NotificationManagerCompat.from(OauthApplicationLike.getOauthApplicationContext()).areNotificationsEnabled();
        if (!enabled) {
            long lastShownTime = 0;
            try {
                // The key adds the user id, so each account has its own 48-hour window; a read
                // error counts as never shown.
                lastShownTime = PreferenceUtil.getLong(OauthApplicationLike.getOauthApplicationContext(), 
                    OPEN_TIME_KEY + OauthApplicationLike.getUserId(), 0);
            } catch (Exception e) {
                lastShownTime = 0;
            }
            
            long now = System.currentTimeMillis();
            // Never shown gives lastShownTime 0, so the gap far exceeds the interval and the
            // dialog appears; shown 47 hours ago, it is skipped.
            if (now - lastShownTime > REMIND_INTERVAL_MS && showDialog) {
                showPushDialog();
            }
        } else if (returnedFromSettings) {
            // The flag is cleared before sending, so repeated checks send one request; onFailure
            // sets it again.
            returnedFromSettings = false;
            requestReward();
        }
    }

    /**
     * Saves the display time before showing, so the 48-hour window counts from display whatever
     * the user picks; the dialog opens on ActivityStack's current activity.
     */
    public void showPushDialog() {
        // 引导弹窗埋点埋点
        AnalyticsEvents.logHomeworkPushPopup();
        // 保存展示时间
        PreferenceUtil.putLong(context, OPEN_TIME_KEY + OauthApplicationLike.getUserId(), System.currentTimeMillis());
        pushDialog = NotificationPushDialog.createWithListener(new NotificationPushDialog.PushSettingListener() {
            @Override
            public void onConfirm() {
                openNotificationSettings();
                // 引导弹窗点击“开启”按钮埋点
                AnalyticsEvents.logHomeworkPushOpenClick();
                // 标记:添加需要发放奖励的逻辑
                returnedFromSettings = true;
                pushDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                // 标记：不需要发放奖励
                returnedFromSettings = false;
            }
        });
        pushDialog.show(ActivityStack.getInstance().getCurrentActivity());
    }


    public void requestReward() {
        RequestSender.send(RequestFactory.create(698), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Only a true result logs success and shows the reward toast; a false result
                // leaves the flag cleared, so no retry follows.
                if (result.getR()) {
                    AnalyticsEvents.logHomeworkPushSuccess();
                    
                    if(context != null && callback != null) {
                        callback.showToast("恭喜获得100个智慧币奖励");
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String message) {
                returnedFromSettings = true;
                if (context != null && callback != null) {
                    callback.showToast(message);
                }
            }
        });
    }
}
