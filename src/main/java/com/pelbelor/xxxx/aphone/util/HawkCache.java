/*
 * Wraps the Hawk key-value store and adds an optional one-day freshness check. putWithTime stores
 * a value together with the current time under the key plus a fixed suffix. The getIfFresh methods
 * compare that stored time with now and treat older entries as absent. Plain put and get, and the
 * object and list helpers built on them, ignore the timestamp.
 */
package com.pelbelor.xxxx.aphone.util;

import com.orhanobut.hawk.Hawk;

import java.util.List;

public class HawkCache {

    // 缓存过期时间 （一天）
    private static final long expiryMillis = 24 * 3600 * 1000;

    // 缓存时间起始时间后缀
    private static final String timeKeySuffix = "zhl_start_time_hawk";

    public static boolean contains(String key) {
        return Hawk.contains(key);
    }

    public static boolean remove(String key) {
        // The timestamp entry is deleted first; the returned boolean reflects only the deletion of
        // the value.
        Hawk.delete(key + timeKeySuffix);
        return Hawk.delete(key);
    }

    public static <T> T getIfFresh(String key) {
        // A key never written with putWithTime has time 0L, so diff is huge and the result is
        // null. Likewise, an entry stored 25 hours ago gives a diff of 90,000,000 ms, which
        // exceeds 86,400,000 and returns null. A diff of exactly one day still counts as fresh.
        long cacheTime = Hawk.get(key + timeKeySuffix, 0L);
        long diff = System.currentTimeMillis() - cacheTime;
        if (diff > expiryMillis) {
            return null;
        } else {
            return Hawk.get(key);
        }
    }

    public static <T> T getIfFreshOrDefault(String key, T defaultValue) {
        long cacheTime = Hawk.get(key + timeKeySuffix, 0L);
        long diff = System.currentTimeMillis() - cacheTime;
        // Stale or untimed entries give defaultValue; fresh ones still fall back to defaultValue
        // if the value itself is missing.
        if (diff > expiryMillis) {
            return defaultValue;
        } else {
            return Hawk.get(key, defaultValue);
        }
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static <T> T getOrDefault(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static <T> void putWithTime(String key, T value) {
        Hawk.put(key, value);
        // This literal suffix equals timeKeySuffix, which the getIfFresh methods read, so the two
        // must stay identical.
        Hawk.put(key + "zhl_start_time_hawk", System.currentTimeMillis());
    }

    public static <T> void put(String key, T value) {
        Hawk.put(key, value);
    }

    public static <T> T getObject(String key, T defaultValue) {
        return getOrDefault(key, defaultValue);
    }

    public static <T> void putObject(String key, T value) {
        put(key, value);
    }

    public static <T> List<T> getList(String key, List<T> defaultValue) {
        return getOrDefault(key, defaultValue);
    }
}
