/*
 * Builds per-user cache paths under the device root path and keeps a running cache-size total. The
 * total is held in a static field and mirrored to the "video_cache_size" preference on every
 * change.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class VideoCacheUtil {

    /**
     * Zero here means either not yet loaded or truly empty.
     */
    private static long cacheSize;

    /**
     * 数据缓存 */
    public static String getDbCachePath(int userId) {
        return DensityUtils.getRootPath() + "/zhlcsyy/tsd/db/" + userId;
    }

    /**
     * 音频缓存 */
    public static String getAudioCachePath(int userId) {
        return DensityUtils.getRootPath() + "/zhlcsyy/tsd/audio/" + userId;
    }

    /**
     * 图片缓存 */
    public static String getImageCachePathByUrl(String remotePath) {
        // Image files are named by the URL's base name without its extension, so two URLs with the
        // same base name share one path.
        return DensityUtils.getRootPath() + "/zhlcsyy/tsd/image/" + getFileBaseName(remotePath);
    }

    /**
     * 图片缓存 */
    public static String getImageCachePathByName(String fileName) {
        return DensityUtils.getRootPath() + "/zhlcsyy/tsd/image/" + fileName;
    }

    public static long getCacheSize() {
        // A stored total of zero is read again from preferences on each call, since zero also
        // marks the unloaded state.
        if (cacheSize == 0) {
            cacheSize = PreferenceUtil.getLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", 0l);
        }
        return cacheSize;
    }

    public static void addCacheSize(long cacheSize) {
        VideoCacheUtil.cacheSize += cacheSize;
        saveCacheSize(VideoCacheUtil.cacheSize);
    }

    public static void reduceCacheSize(long cacheSize) {
        VideoCacheUtil.cacheSize -= cacheSize;
        // Clamped so that removing more than was counted leaves zero, not a negative total.
        if (VideoCacheUtil.cacheSize < 0) {
            VideoCacheUtil.cacheSize = 0;
        }
        saveCacheSize(VideoCacheUtil.cacheSize);
    }

    private static void saveCacheSize(long cacheSize) {
        PreferenceUtil.putLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", cacheSize);
    }

    public static void clearCacheSize() {
        VideoCacheUtil.cacheSize = 0;
        saveCacheSize(VideoCacheUtil.cacheSize);
    }

    public static String getFileBaseName(String path) {
        // With no "/", lastIndexOf gives -1, so the whole string is kept.
        String name = path.substring(path.lastIndexOf("/") + 1);
        int index = name.lastIndexOf(".");
        if (index == -1) {
            return name;
        }
        // Only the last extension is cut: "a/b/photo.v2.jpg" gives "photo.v2", and ".png" gives an
        // empty string.
        return name.substring(0, index);
    }

}
