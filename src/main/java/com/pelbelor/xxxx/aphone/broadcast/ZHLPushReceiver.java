/*
 * Receives JPush callbacks and turns their payloads into in-app navigation, dialogs and alias
 * retries. Arriving notifications with op type 138 or 1002 are handled at once on the UI thread.
 * Custom messages go through handlePushMessage, which either raises an in-app alert over EventBus
 * or dispatches a jump. Opened notifications go through handlePushExtras, which builds a MessageEn
 * and either jumps directly or saves it and cold-starts the app. Alias results feed back into
 * JPushAliasHelper to stop or schedule retries.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.summer.PkMsgDialog;
import com.pelbelor.xxxx.aphone.summer.entity.MsgEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import u3.PushMessageEvent;

import zhl.common.base.ActivityStack;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class ZHLPushReceiver extends JPushMessageService {

    /**
     * 注册极光时的回调
     */
    @Override
    public void onRegister(Context context, String s) {
        // Only logs the registration id after the SDK's own handling.
        super.onRegister(context, s);
        Log.e("注册极光时的回调", "onRegister" + s);
    }

    /**
     * 通知到达时的回调
     */
    @Override
    public void onNotifyMessageArrived(final Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("接收到推送下来的通知", notificationMessage.toString());
        Log.d("HHHH", "极光收到通知");
        // Null or empty extras make Gson return null and the method stops; otherwise the extras
        // must be JSON matching MsgEntity.
        String notificationExtras = notificationMessage.notificationExtras;
        Gson gson = new Gson();
        final MsgEntity msgEntity = gson.fromJson(notificationExtras, MsgEntity.class);
        if (msgEntity == null) {
            return;
        }

        // The rest runs on the UI thread because it may show a dialog.
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // jump_op holds a nested JSON string; if it is missing or cannot be parsed the
                // entity stays null and nothing happens.
                JumpOpEntity jumpOpEntity = null;
                try {
                    jumpOpEntity = new Gson().fromJson(msgEntity.jump_op, JumpOpEntity.class);
                } catch (Exception ignored) {
                }
                if (jumpOpEntity == null) {
                    return;
                }
                int opType = jumpOpEntity.op_type;
                // Only op types 138 and 1002 are handled: 138 fills and shows the shared
                // PkMsgDialog, 1002 dispatches a jump, and any other type is ignored.
                if (opType == 138) {
                    PkMsgDialog.getInstance().setMsg(msgEntity);
                    PkMsgDialog.getInstance().show();
                    Log.d("HHHH", "极光收到通知138");
                } else if (opType == 1002) {
                    Log.d("HHHH", "极光收到通知1002");
                    JumpDispatcher.jumpByOpType(context, jumpOpEntity, false);
                }
            }
        });

    }

    /**
     * 收到自定义消息的回调
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d("接收到推送下来的自定义消息", "onMessage: ");
        String customEx = customMessage.extra;
        handlePushMessage(context, customEx);
    }

    /**
     * Reads only jump_op from the JSON extra; a missing key throws and is swallowed, and an empty
     * value or an op that cannot be parsed ends the call. An op_name of "need_alert" goes to
     * showDialog and anything else jumps at once, with a MessageEn carrying only jump_op.
     */
    public static void handlePushMessage(Context context, String extra) {
        if (TextUtils.isEmpty(extra))
            return;
        try {
            JSONObject info = new JSONObject(extra);

            MessageEn messageEn = new MessageEn();

            messageEn.jump_op = info.getString("jump_op");

            if (TextUtils.isEmpty(messageEn.jump_op)) {
                return;
            }

            JumpOpEntity jumpOpEntity = null;
            try {
                jumpOpEntity = JsonHp.getGson().fromJson(messageEn.jump_op, JumpOpEntity.class);
            } catch (Exception ignored) {
            }
            if (jumpOpEntity != null) {
                if (!TextUtils.isEmpty(jumpOpEntity.op_name) && jumpOpEntity.op_name.equals("need_alert")) {
                    showDialog(context, messageEn, jumpOpEntity);
                } else {
                    JumpDispatcher.jumpFromMessageWithoutSource(context, messageEn, false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a full MessageEn from the opened notification's extras, needing the same keys as
     * PushReceiver's click handler; a missing key or a non-integer message_type or message_id
     * throws and is caught, so nothing opens.
     */
    public static void handlePushExtras(Context context, String extraString) {
        if (TextUtils.isEmpty(extraString))
            return;

        try {
            JSONObject customJson = new JSONObject(extraString);
            int msgType = Integer.parseInt(customJson.getString("message_type"));
            String title2 = customJson.getString("title");
            String content = customJson.getString("content");
            String imgUrl = customJson.getString("image_url");
            String tipTitle = customJson.getString("tip_title");
            int message_id = Integer.parseInt(customJson.getString("message_id"));
            String remark = customJson.getString("remark");
            MessageEn messageEn = new MessageEn();
            messageEn.title = title2;
            messageEn.content = content;
            messageEn.add_time = System.currentTimeMillis() / 1000 + "";
            messageEn.id = message_id;
            messageEn.user_id = OauthApplicationLike.getCurrentUserId();
            messageEn.type = msgType;
            messageEn.add_time_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            messageEn.image_url = imgUrl;
            messageEn.tip_title = tipTitle;
            messageEn.remark = remark;
            messageEn.jump_op = customJson.getString("jump_op");

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> appTask = manager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : appTask) {
                // With a live task and a signed-in user the jump happens and the click is reported
                // with title, content and op type; with user id 0 the stack is cleared and login
                // opens. The first matching task returns.
                if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                    // 程序存活
                    if (OauthApplicationLike.getCurrentUserId() != 0) {
                        JumpDispatcher.jumpFromPush(context, messageEn, false);
                        try {
                            // The op is parsed again only to get the op type for analytics; bad
                            // JSON is logged and the jump already made stands.
                            JumpOpEntity jumpOpEntity = JsonHp.getGson().fromJson(messageEn.jump_op, JumpOpEntity.class);
                            AnalyticsEvents.trackPushClick(messageEn.title,messageEn.content,String.valueOf(jumpOpEntity.op_type));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ActivityStack.getInstance().finishAll();
                        LoginActivity.start(context);
                    }
                    return;
                }
            }
            // No live task: the message and time are saved in preferences and GuideActivity starts
            // as a fresh launcher task, so the message survives the cold start.
            PreferenceUtil.putString(context, "key_open_msg_push", msgToJson(messageEn));
            PreferenceUtil.putLong(context, "KEY_MESSAGE_JUMP_TIME", System.currentTimeMillis());
            Intent launchIntent = new Intent();
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setClass(context, GuideActivity.class);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(launchIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a PushMessageEvent for a subscriber to show, but only when the app has a task,
     * BaseStatisticsActivity.isAlive is set, a current activity exists and the app is in the
     * foreground; otherwise the alert is dropped and never retried.
     */
    public static void showDialog(Context context, MessageEn messageEn, JumpOpEntity jumpOpEntity) {
        if (messageEn == null || jumpOpEntity == null) {
            return;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTask = manager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : appTask) {
                if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {

                    if (BaseStatisticsActivity.isAlive) {
                        Activity activity = ActivityStack.getInstance().getCurrentActivity();
                        if (activity != null && ActivityStack.getInstance().isAppInForeground()) {
                            // 弹出弹框
                            EventBus.getDefault().post((new PushMessageEvent(messageEn, jumpOpEntity)));
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads JSON written by msgToJson back into a MessageEn through the shared Gson.
     */
    public static MessageEn msgFromJson(@NonNull String msgJson) {
        Type type = new TypeToken<MessageEn>() {
        }.getType();
        return JsonHp.getGson().fromJson(msgJson, type);
    }

    public static String msgToJson(@NonNull MessageEn msgEn) {
        return JsonHp.getGson().toJson(msgEn);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // A success while a delete is pending ends all retrying: releaseHandler clears queued
        // retries and removes the handler for good.
        if (jPushMessage.getErrorCode() == 0 && JPushAliasHelper.getInstance().aliasDeletePending) {
            JPushAliasHelper.getInstance().releaseHandler();
        }
        // Failures with sequence 1 are retried only for error codes 6002 and 6014. Because set and
        // delete share sequence 1, this covers either call, and the handler picks which one to
        // repeat; other errors are not retried.
        if (jPushMessage.getErrorCode() != 0 && jPushMessage.getSequence() == JPushAliasHelper.ACTION_SET_ALIAS) {
            if (jPushMessage.getErrorCode() == 6002 || jPushMessage.getErrorCode() == 6014)
                JPushAliasHelper.getInstance().scheduleRetry(context, jPushMessage);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("打开了通知", notificationMessage.notificationExtras);
        // Opening a notification takes the full extras path, while arrival handles only op types
        // 138 and 1002.
        handlePushExtras(context, notificationMessage.notificationExtras);
    }

}
