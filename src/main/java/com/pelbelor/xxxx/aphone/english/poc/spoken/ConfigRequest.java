/*
 * Builds a request that looks up one configuration entry by key and parses it into a
 * SpokenConfigEntity. Unlike every other request in these files, it is sent through postPublic
 * rather than postEdu.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 配置信息
 *
 */

public class ConfigRequest extends RequestFactory {

    /**
     * These are key strings meant for getConfig; each is sent verbatim as the key parameter.
     */
    public static final String MIGU_ITEM_SHOW = "migu_item_show";
    public static final String COURSE_BACKGROUND_IMG_URL = "course_background_img_url";


    public static Request2 getConfig(String key) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("key", key);
        httpParams.put("op_path", "config.common.getconfig");
        ReaderResult<SpokenConfigEntity> objectReaderResult = new ReaderResult<>(new TypeToken<SpokenConfigEntity>(){});
        return objectReaderResult.postPublic(httpParams);
    }

    /**
     * Requires a String key in objects[0]; a null key passes the cast and is put in the map as is.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getConfig((String) objects[0]);
    }

}
