/*
 * Static entry points that start JPush and set or clear the user's alias through the
 * JPushAliasHelper singleton, resetting its retry count first so each new request gets a full set
 * of retries.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.AppConfig;

public class JPushSetup {

    /**
     * Applies the debug flag to SDK logging and withdraws collection consent; initPush grants
     * consent again after init.
     */
    public static void setPushDebug(boolean isDebug,Context context) {
        JPushInterface.setDebugMode(isDebug);
        JCollectionAuth.setAuth(context, false);
    }

    public static void initPush(boolean isDebug,Context context) {
        JPushInterface.init(context);
        JCollectionAuth.setAuth(context, true);
    }

    /** Starts push for the signed-in user: the push service, then the user's alias. */
    public static void init() {
        initPush(AppConfig.isDebug, OauthApplicationLike.getOauthApplicationContext());
        restoreUserAlias();
    }

    public static void restoreUserAlias() {
        JPushAliasHelper.getInstance().retryCount = 0;
        JPushAliasHelper.getInstance().setUserAlias();
    }

    public static void clearUserAlias(){
        JPushAliasHelper.getInstance().retryCount = 0;
        JPushAliasHelper.getInstance().deleteAlias();
    }
}
