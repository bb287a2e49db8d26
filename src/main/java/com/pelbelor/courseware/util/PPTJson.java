/*
 * One Gson instance, created lazily under the class lock, serves every conversion.
 */
package com.pelbelor.courseware.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONException;

/**
 * 课件数据的 JSON 转换：课件（Presentation）、资源、积木等都按字段名直接读写。
 */
public class PPTJson {
    private static Gson gson;

    public static synchronized Gson getGsonConverter() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * 把 json 反序列化成指定类型
     */
    public static <T> T Deserializate(String json, Class<T> clazz) throws JSONException {
        try {
            return getGsonConverter().fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Gson's parse failures, including malformed syntax, surface as org.json's
            // JSONException, so callers handle a single checked type.
            throw new JSONException(e.getMessage());
        }
    }
}
