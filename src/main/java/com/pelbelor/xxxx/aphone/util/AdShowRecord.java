package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * When a request (by its code) was last made or its data last refreshed, per key (a lesson, a
 * book, an ad type...), kept in the preferences of the signed-in user; callers ask it whether
 * their cached data has expired. Times are in seconds.
 */
public class AdShowRecord {

    /** How long a record stays fresh when the caller names no timeout: one day. */
    private static final int DEFAULT_TIMEOUT = 24 * 60 * 60;

    private static String key(int apiId, long id) {
        return "KEY_API_RECORD_" + OauthApplicationLike.getUserId() + "_" + apiId + "_" + id;
    }

    private static Context context() {
        return OauthApplicationLike.getOauthApplicationContext();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Records that the request apiId was made for id now. */
    public static void markApiCalledWithId(int apiId, long id) {
        PreferenceUtil.putLong(context(), key(apiId, id), now());
    }

    /** Records that the data of apiId under key was refreshed now. */
    public static void markUpdated(int apiId, long key) {
        markApiCalledWithId(apiId, key);
    }

    /** True when the request was never made for id or was made more than timeout seconds ago. */
    public static boolean isApiExpiredWithTimeout(int apiId, long id, int timeout) {
        long last = PreferenceUtil.getLong(context(), key(apiId, id), 0L);
        return last <= 0 || now() - last > timeout;
    }

    public static boolean isApiExpiredWithIndex(int apiId, long id) {
        return isApiExpiredWithTimeout(apiId, id, DEFAULT_TIMEOUT);
    }

    public static boolean isExpired(int apiId, long key, int timeout) {
        return isApiExpiredWithTimeout(apiId, key, timeout);
    }

    /** True when the data of apiId under key was never refreshed or not within a day. */
    public static boolean needsUpdate(int apiId, long key) {
        return isApiExpiredWithTimeout(apiId, key, DEFAULT_TIMEOUT);
    }
}
