/*
 * Requests the list of suggested Chinese idiom tags, and the only parameter sent is the operation
 * path.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class ChineseIdiomTagListRequest extends RequestFactory {

    public static Request2 build() {
        HashMap<String, Object> req = new HashMap<>();
        req.put("op_path", "resource.dict.cn.getcnsuggestidiomtaglist");
        // The anonymous subclass with an empty body lets Gson capture ChineseCategoryEntity at
        // runtime.
        TypeToken<ChineseCategoryEntity> type = new TypeToken<ChineseCategoryEntity>() {
        };
        return new ReaderResult<ChineseCategoryEntity>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build();
    }
}
