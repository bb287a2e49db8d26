/*
 * Requests all math questions for one catalog id: createRequest unpacks the id, and
 * getQuestionsByCatalogId posts it with the op_path and parses the reply as a single
 * MathQInfoEntity.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MathQInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * Description: 根据章节课id获取题目列表
 */
public class MathQuestionsByCatalogRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // Requires a Long argument; an int literal such as 7 boxes to Integer, and the cast then
        // throws ClassCastException.
        return getQuestionsByCatalogId((long) params[0]);
    }

    public Request2 getQuestionsByCatalogId(long catalog_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalog_id);
        params.put("op_path", "course.inner.getallmathquestionbycatalogid");
        TypeToken<MathQInfoEntity> typeToken = new TypeToken<MathQInfoEntity>() {
        };

        return new ReaderResult<MathQInfoEntity>(typeToken).postMath(params);
    }
}
