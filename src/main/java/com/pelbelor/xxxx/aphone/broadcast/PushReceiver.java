/*
 * Receives Baidu push callbacks, logging binds and acting only on notification clicks; the other
 * callbacks are empty. A click carries a JSON payload that becomes a MessageEn. If the app already
 * has a task, the message is dispatched at once, or login is shown when no one is signed in.
 * Otherwise the message is saved to preferences and the app is started through GuideActivity. The
 * Gson helpers at the end convert MessageEn to and from that saved JSON.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import zhl.common.base.ActivityStack;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class PushReceiver extends PushMessageReceiver {
    @Override
    public void onBind(Context context, int i, String appId, String userId, String channelId, String requestId) {
        Logger2.debug("BaiDu errorCode:" + i + "\tappid:" + appId + "\tchannelId:" + channelId + "\trequestId:" + requestId);
    }

    @Override
    public void onUnbind(Context context, int i, String s) {

    }

    @Override
    public void onSetTags(Context context, int i, List<String> list, List<String> list1, String s) {

    }

    @Override
    public void onDelTags(Context context, int i, List<String> list, List<String> list1, String s) {

    }

    @Override
    public void onListTags(Context context, int i, List<String> list, String s) {

    }

    @Override
    public void onMessage(Context context, String s, String s1) {

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        Log.d("onNotificationArrived", "onNotificationClicked");
        // Every key read below must be present, and message_type and message_id must parse as
        // integers; a missing key or a bad number throws, and the catch drops the whole click.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                int msgType = Integer.parseInt(customJson.getString("message_type"));
                String messageTitle = customJson.getString("title");
                String content = customJson.getString("content");
                String imgUrl = customJson.getString("image_url");
                String tipTitle = customJson.getString("tip_title");
                int message_id = Integer.parseInt(customJson.getString("message_id"));
                String remark = customJson.getString("remark");
                MessageEn messageEn = new MessageEn();
                messageEn.title = messageTitle;
                messageEn.content = content;
                // add_time is the current time in whole seconds as text, so 5000 ms becomes "5";
                // add_time_str is the same moment formatted in local time.
                messageEn.add_time = System.currentTimeMillis() / 1000 + "";
                messageEn.id = message_id;
                // user_id comes from the current session, not from the payload.
                messageEn.user_id = OauthApplicationLike.getCurrentUserId();
                messageEn.type = msgType;
                messageEn.add_time_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                messageEn.image_url = imgUrl;
                messageEn.tip_title = tipTitle;
                messageEn.remark = remark;
                messageEn.jump_op = customJson.getString("jump_op");

                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Scans up to 100 running tasks; a task whose base activity belongs to this
                // package counts as the app being alive.
                List<ActivityManager.RunningTaskInfo> appTask = manager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : appTask) {
                    // The first matching task decides and returns, so the launch path below runs
                    // only when none match. A user id of 0 means no one is signed in: all
                    // activities are finished and login opens instead of the message.
                    if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                        // 程序存活
                        if (OauthApplicationLike.getCurrentUserId() != 0) {
                            JumpDispatcher.jumpFromMessageWithoutSource(context, messageEn, false);
                        } else {
                            ActivityStack.getInstance().finishAll();
                            LoginActivity.start(context);
                        }
                        return;
                    }
                }
                // The message and the click time are stored before launching so they outlive this
                // callback and can be read once the app is up.
                PreferenceUtil.putString(context, "key_open_msg_push", msgToJson(messageEn));
                PreferenceUtil.putLong(context, "KEY_MESSAGE_JUMP_TIME", System.currentTimeMillis());
                Intent launchIntent = new Intent();
                launchIntent.setAction(Intent.ACTION_MAIN);
                // NEW_TASK is required because the context here is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.setClass(context, GuideActivity.class);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        Log.d("onNotificationArrived", "title: " + title+ "\ndescription: "+ description+ " \ncustomContentString"+ customContentString);
    }

    /**
     * Inverse of msgToJson; the TypeToken subclass carries MessageEn as the target type for the
     * shared Gson.
     */
    public static MessageEn msgFromJson(@NonNull String msgJson) {
        Type type = new TypeToken<MessageEn>() {
        }.getType();
        return JsonHp.getGson().fromJson(msgJson, type);
    }

    public static String msgToJson(@NonNull MessageEn msgEn) {
        return JsonHp.getGson().toJson(msgEn);
    }

}
