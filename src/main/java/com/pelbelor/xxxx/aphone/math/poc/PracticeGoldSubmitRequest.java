/*
 * Submits a practice gold result from a MouthCalculateSubmitEntity. Its correct count, cost time,
 * record id, subject id and questions are posted under the course op_path, and the reply is parsed
 * as MouthSubmitResultEntity. The field set matches MouthCalculateSubmitRequest; only op_path
 * tells the two requests apart.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthSubmitResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 功能描述  提交练习金币结果
 */
public class PracticeGoldSubmitRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        return submitPracticeGold((MouthCalculateSubmitEntity) params[0]);
    }

    public static Request2 submitPracticeGold(MouthCalculateSubmitEntity mouthCalculateSubmitEntity) {
        Map<String, Object> params = new HashMap<>();
        // A null entity throws NullPointerException here, before any request is built.
        params.put("correct_cnt", mouthCalculateSubmitEntity.correct_cnt);
        params.put("cost_time", mouthCalculateSubmitEntity.cost_time);
        params.put("record_id", mouthCalculateSubmitEntity.record_id);
        params.put("subject_id", mouthCalculateSubmitEntity.subject_id);
        params.put("questions", mouthCalculateSubmitEntity.questions);
        // This path is the only difference from MouthCalculateSubmitRequest, so editing it changes
        // which server operation receives the same payload.
        params.put("op_path", "math.course.inner.submitpracticegoldresult");
        TypeToken<MouthSubmitResultEntity> typeToken = new TypeToken<MouthSubmitResultEntity>() {
        };

        return new ReaderResult<MouthSubmitResultEntity>(typeToken).postMath(params);
    }
}
