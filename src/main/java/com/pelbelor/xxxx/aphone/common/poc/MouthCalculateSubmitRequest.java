/*
 * Submits a calculation practice result through postMath, copying five fields of a
 * MouthCalculateSubmitEntity and decoding a MouthSubmitResultEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthSubmitResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class MouthCalculateSubmitRequest extends RequestFactory {
    public static Request2 build(MouthCalculateSubmitEntity e) {
        HashMap<String, Object> req = new HashMap<>();
        // Counts and timing are sent as stored in the entity. correct_cnt and cost_time are not
        // checked against the questions list here.
        req.put("correct_cnt", e.correct_cnt);
        req.put("cost_time", e.cost_time);
        req.put("record_id", e.record_id);
        req.put("subject_id", e.subject_id);
        req.put("questions", e.questions);
        req.put("op_path", "math.calculation.mathcalculation.submitpracticepineconeresult");
        TypeToken<MouthSubmitResultEntity> type = new TypeToken<MouthSubmitResultEntity>() {
        };

        return new ReaderResult<MouthSubmitResultEntity>(type).postMath(req);
    }

    @Override
    public Request2 createRequest(Object... params) {

        // A null params[0] passes the cast and fails in build on the first field read.
        return build((MouthCalculateSubmitEntity) params[0]);
    }
}
