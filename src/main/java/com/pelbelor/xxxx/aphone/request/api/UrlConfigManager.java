/*
 * Keeps a table that redirects request URLs, held in the static urlConfigs list and mirrored in
 * preferences. loadUrlConfig reads the cached table and then asks the server for the current
 * config version. When the trimmed version differs from the stored one, fetchUrlConfig downloads
 * the table, replaces both copies and stores the new version. refreshUrlConfigIfExpired repeats
 * the version check once the call record for id 144 has expired, and findNewUrl looks up a
 * replacement URL in the in-memory list.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.URLConfigEntity;
import com.pelbelor.xxxx.aphone.util.AdShowRecord;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.request.AbsResult;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

/**
 *
 * url对应管理工具
 */

public class UrlConfigManager {
    /**
     * Shared by every caller; it becomes null when saveUrlConfig(null) runs, which findNewUrl
     * treats like an empty list.
     */
    public static ArrayList<URLConfigEntity> urlConfigs = new ArrayList<>();
    /**
     * 保存配置版本号，在配置列表获取成功后调用
     */
    private static void saveUrlConfigVersion(String version) {
        // This key must match the one checkUrlConfigVersion reads, spelling included, or every
        // check would see a new version.
        PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), "KEY_URL_CONFIG_VERISON", version);
    }
    /**
     * 更新缓存，保存url配置信息
     */
    public static void saveUrlConfig(ArrayList<URLConfigEntity> entities) {
        PreferenceUtil.putObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_URL_CONFIG", entities);
        // The preference copy is written first and the in-memory list replaced after, so both hold
        // the same list; passing null sets the in-memory list to null.
        UrlConfigManager.urlConfigs = entities;
    }

    /**
     * 加载数据，从缓存中，并检查配置版本
     */
    public static void loadUrlConfig(Context context) {
        // The stored object is cast straight to the list type; the version check runs afterwards,
        // so the cached table is in use while the network call is pending.
        UrlConfigManager.urlConfigs = (ArrayList<URLConfigEntity>) PreferenceUtil.getObject(context, "KEY_URL_CONFIG");
        checkUrlConfigVersion();
    }

    /**
     * 联网请求查看版本号
     */
    private static void checkUrlConfigVersion() {
        RequestSender.send(RequestFactory.create(144, "url_config_version"),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        // Records the call for id 144 with key 0L, the same pair that
                        // refreshUrlConfigIfExpired tests, before the result is even inspected.
                        AdShowRecord.markApiCalledWithId(144, 0L);
                        SpokenConfigEntity spokenConfigEntity = (SpokenConfigEntity) result.getT();
                        if (spokenConfigEntity != null) {
                            String value = spokenConfigEntity.value;
                            // value must not be null. The new version is saved only after the
                            // fetch completes with usable data, so a failed fetch is retried by
                            // later checks.
                            if (!value.trim().equals(PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), "KEY_URL_CONFIG_VERISON"))) {
                                // Example: a stored version "3" and a reply of " 4 " trim to
                                // different values, so the list is fetched and "4" is saved once
                                // applied; a reply of "3 " matches and nothing is fetched.
                                fetchUrlConfig(value.trim());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String errorMsg) {

                    }
                });
    }

    /**
     * 联网请求url配置列表
     * <p>
     * version is saved only once the reply has been applied: an empty config or a list that
     * parses. A failed request or unparsable list leaves the stored version as it was.
     */
    public static void fetchUrlConfig(final String version) {
        RequestSender.send(RequestFactory.create(144, "url_config"),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        SpokenConfigEntity spokenConfigEntity = (SpokenConfigEntity) result.getT();
                        if (spokenConfigEntity == null || CommonUtil.isEmptyObject(spokenConfigEntity.value)) {
                            // An empty reply is applied as having no redirects: the list is set to
                            // null and the version still recorded, so the same empty config is not
                            // fetched again.
                            saveUrlConfig(null);
                            saveUrlConfigVersion(version);
                        } else {
                            String value = spokenConfigEntity.value;
                            TypeToken<ArrayList<URLConfigEntity>> type = new TypeToken<ArrayList<URLConfigEntity>>() {
                            };
                            try {
                                ArrayList<URLConfigEntity> urlConfigList = JsonHp.getGson()
                                        .fromJson(value, type.getType());
                                // A list that parses to null leaves both the list and the version
                                // untouched, so the next check fetches again.
                                if (urlConfigList != null) {
                                    UrlConfigManager.saveUrlConfig(urlConfigList);
                                    saveUrlConfigVersion(version);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Request2 request, String errorMsg) {

                    }
                });
    }

    /**
     * 判断过期，过期重新请求
     */
    public static void refreshUrlConfigIfExpired() {
        // The check is resent only when AdShowRecord reports id 144 expired under a timeout of 60
        // * 5; otherwise nothing is sent.
        if (AdShowRecord.isApiExpiredWithTimeout(144, 0L, 60 * 5)) {
            checkUrlConfigVersion();
        }
    }

    /**
     * Returns the trimmed new_url of the first entry whose trimmed original_url equals the trimmed
     * originalUrl and whose op_key contains apiOpPath, and null when the list is null, empty or
     * has no match; originalUrl must not be null, since it is trimmed.
     */
    public static String findNewUrl(String originalUrl, String apiOpPath) {
        String newUrl = null;
        if (UrlConfigManager.urlConfigs == null || UrlConfigManager.urlConfigs.size() == 0) {
            return newUrl;
        }
        for (int i = 0; i < UrlConfigManager.urlConfigs.size(); i++) {
            if (UrlConfigManager.urlConfigs.get(i).original_url.trim().equals(originalUrl.trim())
                    && UrlConfigManager.urlConfigs.get(i).op_key.contains(apiOpPath)) {
                newUrl = UrlConfigManager.urlConfigs.get(i).new_url.trim();
                return newUrl;
            }
        }
        return newUrl;
    }
}
