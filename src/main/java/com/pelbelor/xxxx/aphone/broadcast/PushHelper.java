/*
 * Wraps the Baidu push SDK for the app context: starting, stopping and resuming the service,
 * tagging the device with an app name, and remembering per user whether push is wanted. The saved
 * flag lives in preferences under "<userId>_KEY_PUSH_STATE", so each account keeps its own choice.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class PushHelper {
    public static final String APP_KEY_NAME = "BAIDU_APPKEY";

    public static void setPushTag(String appName) {
        List<String> tag = new ArrayList<>();
        tag.add(appName);
        PushManager.setTags(OauthApplicationLike.getOauthApplicationContext(), tag);
    }

    public static boolean isPushStateOn() {
        // Defaults to true when nothing is saved; user 42 reads the key "42_KEY_PUSH_STATE", so
        // the answer changes whenever the signed-in user changes.
        return PreferenceUtil.getBoolean(OauthApplicationLike.getOauthApplicationContext(), OauthApplicationLike.getCurrentUserId() + "_KEY_PUSH_STATE", true);
    }

    public static void startPushIfEnabled() {
        if (isPushStateOn()) {
            // Starts the service only when the saved flag is on, passing as the key the value
            // DensityUtils.getMetaData returns for the name BAIDU_APPKEY.
            PushManager.startWork(OauthApplicationLike.getOauthApplicationContext(), 0,
                    DensityUtils.getMetaData(OauthApplicationLike.getOauthApplicationContext(), APP_KEY_NAME));
        }
    }

    public static boolean isPushEnabled() {
        return PushManager.isPushEnabled(OauthApplicationLike.getOauthApplicationContext());
    }

    public static void resumePush() {
        // Saves the flag before resuming so that a later startPushIfEnabled also starts the
        // service; stopPush does the same with false.
        savePushState(true);
        PushManager.resumeWork(OauthApplicationLike.getOauthApplicationContext());
    }

    public static void savePushState(boolean state) {
        PreferenceUtil.putBoolean(OauthApplicationLike.getOauthApplicationContext(), OauthApplicationLike.getCurrentUserId() + "_KEY_PUSH_STATE", state);
    }

    public static void removeTag(String appName) {
        List<String> tag = new ArrayList<>();
        tag.add(appName);
        PushManager.delTags(OauthApplicationLike.getOauthApplicationContext(), tag);
    }

    public static void stopPush() {
        savePushState(false);
        PushManager.stopWork(OauthApplicationLike.getOauthApplicationContext());
    }
}
