/*
 * Fetches math question details for a set of question guids. The array is posted under "guids",
 * and the reply is parsed as a List of MathQInfoEntity, not the single entity
 * MathQuestionsByCatalogRequest returns.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MathQInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * Description:（根据题目的guid，获取信息）
 */
public class MathQuestionsByGuidsRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // Expects a String and then a String[], in that order; passing a List of guids instead of
        // an array fails the cast.
        return getQuestionsByGuids((String) params[0], (String[]) params[1]);
    }

    public Request2 getQuestionsByGuids(String name, String[] guids) {
        Map<String, Object> params = new HashMap<>();
        params.put("guids", guids);
        params.put("op_path", "course.inner.getmathquestionlistbyguids");
        // The TypeToken carries the List element type, so Gson builds MathQInfoEntity items rather
        // than generic maps.
        TypeToken<List<MathQInfoEntity>> typeToken = new TypeToken<List<MathQInfoEntity>>() {
        };

        return new ReaderResult<List<MathQInfoEntity>>(typeToken).postMath(params);
    }
}
