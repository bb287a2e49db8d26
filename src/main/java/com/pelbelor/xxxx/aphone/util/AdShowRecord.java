package com.pelbelor.xxxx.aphone.util;

/**
 * The request marks of {@link StatisticsReporter} (when a request, by its code, was last made for a
 * key), under the other names some callers use.
 */
public class AdShowRecord extends StatisticsReporter {

    public static void markUpdated(int apiId, long key) {
        markApiCalledWithId(apiId, key);
    }

    public static boolean isExpired(int apiId, long key, int timeout) {
        return isApiExpiredWithTimeout(apiId, key, timeout);
    }

    public static boolean needsUpdate(int apiId, int key) {
        return isApiExpiredWithIndex(apiId, key);
    }
}
