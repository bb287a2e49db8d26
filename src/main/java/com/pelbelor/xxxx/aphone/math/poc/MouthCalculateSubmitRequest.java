/*
 * Submits an oral arithmetic practice result. Five fields of a MouthCalculateSubmitEntity are
 * copied into the request map, posted under the calculation submit op_path, and the reply is
 * parsed as MouthSubmitResultEntity. PracticeGoldSubmitRequest sends the same fields under a
 * different op_path.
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
 * Description: 口算提交结果
 */
public class MouthCalculateSubmitRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        return submitCalculation((MouthCalculateSubmitEntity) params[0]);
    }

    public static Request2 submitCalculation(MouthCalculateSubmitEntity mouthCalculateSubmitEntity) {
        Map<String, Object> params = new HashMap<>();
        // The entity must be non-null: every field is read directly, so a null argument throws
        // NullPointerException at this first read.
        params.put("correct_cnt", mouthCalculateSubmitEntity.correct_cnt);
        params.put("cost_time", mouthCalculateSubmitEntity.cost_time);
        params.put("record_id", mouthCalculateSubmitEntity.record_id);
        params.put("subject_id", mouthCalculateSubmitEntity.subject_id);
        params.put("questions", mouthCalculateSubmitEntity.questions);
        params.put("op_path", "math.calculation.mathcalculation.submitpracticegoldresult");
        TypeToken<MouthSubmitResultEntity> typeToken = new TypeToken<MouthSubmitResultEntity>() {
        };

        return new ReaderResult<MouthSubmitResultEntity>(typeToken).postMath(params);
    }

}
