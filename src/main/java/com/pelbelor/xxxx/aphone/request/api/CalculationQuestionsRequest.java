/*
 * Fetches the questions for one catalog entry and subject through ReaderResult.postMath, decoded
 * into a single MouthCalculateDetailEntity. buildRequest is private, so createRequest is the only
 * way in.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取口算题目列表
 */
public class CalculationQuestionsRequest extends RequestFactory {

    private Request2 buildRequest(int catalogId, int subjectId) {

        HashMap<String, Object> params = new HashMap();
        params.put("catalog_id", catalogId);
        params.put("subject_id", subjectId);
        params.put("op_path", "math.calculation.mathcalculation.getquestionsbycatalog");

        TypeToken<MouthCalculateDetailEntity> tt = new TypeToken<MouthCalculateDetailEntity>() {
        };
        Request2 request2 = (new ReaderResult(tt)).postMath(params);

        return request2;

    }

    @Override
    public Request2 createRequest(Object... args) {
        // Order matters: args[0] is the catalog id and args[1] the subject id, and both must be
        // boxed Integers or the casts throw ClassCastException.
        int catalogId = (int) args[0];
        int subjectId = (int) args[1];
        return buildRequest(catalogId, subjectId);
    }
}
