/*
 * Throttles per-user API reminders by storing, through PreferenceUtil, the epoch second when each
 * API was last marked and comparing it against a window. Keys are "KEY_API_TIMESTAMP_" + user id +
 * "_" + api class, optionally followed by "_" and an index, id or class name. markApiCalled and
 * markApiCalledWithId write the keys that the isApiExpired variants read. A missing key reads as
 * 0, which counts as expired for any window shorter than the current epoch seconds, so a key stays
 * expired until it is marked.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

public class StatisticsReporter {
    /**超过指定时间则提醒*/
    private static boolean isTimestampExpired(String prefKey, int expirationTime) {
        // Math.abs treats a stored time in the future like one in the past. With stored 1000, now
        // 4601 and window 3600, the gap 3601 > 3600 is expired, while now 4600 is not.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int timestamp = readTimestamp(prefKey);
        return Math.abs(timestamp - currentTime) > expirationTime;
    }

    /**超过指定时间则提醒，优先读取新的key*/
    private static boolean isExpiredWithFallback(String key, String fallbackKey, int expirationTime) {
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int timestamp = readTimestamp(fallbackKey);
        // Zero means the class-named key holds nothing yet, so the id-keyed value is copied to it
        // and then deleted. If that is missing too, "0" is written and the same move repeats on
        // the next call.
        if (timestamp == 0) {
            //读取原来的
            timestamp = readTimestamp(key);
            //把原来的移动到新的
            saveTimestamp(fallbackKey, timestamp);
            removeKey(key);
        }
        return Math.abs(timestamp - currentTime) > expirationTime;
    }

    private static int readTimestamp(String prefKey) {
        String timestampStr = PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), prefKey);
        if (AbcGuideUtils.isEmptyObject(timestampStr)) {
            return 0;
        } else {
            // Integer.parseInt throws NumberFormatException for a non-numeric stored value, and
            // nothing here catches it.
            return Integer.parseInt(timestampStr);
        }
    }

    /**api每小时只提醒一次*/
    public static boolean isApiExpired(int apiClazz) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId()+ "_" + apiClazz;
        return isTimestampExpired(prefKey, 3600);
    }

    /**用于被同一个apiClass多次调用*/
    public static boolean isApiExpiredWithIndex(int apiClazz, int index) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId()+ "_" + apiClazz + "_" + index;
        return isTimestampExpired(prefKey, 3600);
    }

    /**实现自定义api超时接口提醒配置*/
    public static boolean isApiExpiredWithTimeout(int apiClazz, long id, int timeout) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId() + "_" + apiClazz + "_" + id;
        return isTimestampExpired(prefKey, timeout);
    }

    public static boolean isApiExpiredWithFallbackKey(int apiClazz, long id, String clazz, int timeout) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId() + "_" + apiClazz + "_" + id;
        final String fallbackKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId() + "_" + apiClazz + "_" + clazz;
        return isExpiredWithFallback(prefKey, fallbackKey, timeout);
    }


    /**
     * Removing the key makes the next isApiExpired for this api return true.
     */
    public static void clearApiTimestamp(int apiClazz) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId()+ "_" + apiClazz;
        removeKey(prefKey);
    }

    private static void removeKey(String prefKey) {
        PreferenceUtil.remove(OauthApplicationLike.getOauthApplicationContext(), prefKey);
    }

    private static void saveCurrentTime(String prefKey) {
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), prefKey, "" + currentTime);
    }

    private static void saveTimestamp(String prefKey, int timestamp) {
        PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), prefKey, "" + timestamp);
    }

    public static void markApiCalled(int api) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId()+ "_" + api;
        saveCurrentTime(prefKey);
    }

    /**
     * Writes the key that isApiExpiredWithTimeout reads for this id, and the one
     * isApiExpiredWithIndex reads when the index equals the id.
     */
    public static void markApiCalledWithId(int apiClazz, long id) {
        markApiCalledWithId(apiClazz, String.valueOf(id));
    }

    public static void markApiCalledWithId(int apiClazz, String id) {
        final String prefKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getUserId()+ "_" + apiClazz + "_" + id;
        saveCurrentTime(prefKey);
    }
}
