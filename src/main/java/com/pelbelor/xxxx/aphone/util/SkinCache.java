/*
 * Keeps the list of skins in a static field, backed by a JSON string in preferences. saveSkins
 * writes the list, replaces the in-memory cache and queues downloads of image backgrounds not yet
 * on disk. loadSkins fills the cache from preferences on first use. getSkinById searches the cache
 * and falls back to a plain white default skin.
 */
package com.pelbelor.xxxx.aphone.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.tsdvideo.entity.RspSkin;

import java.io.File;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

/**
 * 皮肤管理
 */

public class SkinCache {

    /**
     * Stays null until loadSkins finds stored JSON or saveSkins runs. getSkinById reads it without
     * loading, so lookups only hit after one of those calls.
     */
    private static List<RspSkin> skinCache;

    private static void preloadSkinImages(List<RspSkin> list) {
        for (RspSkin skin: list) {
            if (skin.type==RspSkin.SKIN_TYPE_IMAGE) {
                // The local path keeps only the last URL segment, so two skins whose URLs end in
                // the same file name share one file.
                File file = new File(getSkinFilePath(skin.back_img_url));
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                if (!file.exists()) {
                    // A download is queued only when the file is absent; it goes through
                    // RequestManager2 with no listeners.
                    com.android.volley.toolbox.FileDownloadRequest r = new com.android.volley.toolbox.FileDownloadRequest(skin.back_img_url, file.getPath(), null, null);
                    RequestManager2.getInstance().add(r);
                }
            }
        }
    }

    private static String extractFileName(String url) {
        // Returns everything after the last slash, e.g. "x/a/b.png" gives "b.png". With no slash,
        // lastIndexOf gives -1 and the whole url is returned.
        String name = url.substring(url.lastIndexOf("/")+1);
        return name;
    }

    public static String getSkinFilePath(String url) {
        return DensityUtils.getStorageRootPath() + "/zhlcsyy/tsd/skin/" + extractFileName(url);
    }

    // 创建默认皮肤，纯白
    public static RspSkin createDefaultSkin() {
        RspSkin skin0 = new RspSkin();
        skin0.type = RspSkin.SKIN_TYPE_COLOR;
        skin0.back_img_color = "#ffffff";
        skin0.id = -1; // 纯白默认皮肤，id固定为-1
        return skin0;
    }

    public static RspSkin getSkinById(int id) {
        if (skinCache==null
                || skinCache.size()==0)  {
            return createDefaultSkin();
        }

        // Id 0 is treated like an unknown id and returns a new default skin rather than a cached
        // entry.
        if (id==0) {
            return createDefaultSkin();
        }

        for (RspSkin skin: skinCache) {
            if (skin.id==id) {
                return skin;
            }
        }

        // A fresh default object is built on every miss, so callers never share one default
        // instance.
        return createDefaultSkin();
    }

    public static List<RspSkin> loadSkins() {
        if (skinCache == null) {
            Gson gson = new Gson();
            String json = PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), "cache_skin");
            // When nothing is stored, the cache stays null and null is returned, so the next call
            // reads preferences again.
            if (json != null) {
                skinCache = gson.fromJson(json, new TypeToken<List<RspSkin>>() {
                }.getType());
            }
        }

        return skinCache;
    }

    public static void saveSkins(List<RspSkin> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), "cache_skin", json);
        skinCache = list;
        preloadSkinImages(list);
    }
}
