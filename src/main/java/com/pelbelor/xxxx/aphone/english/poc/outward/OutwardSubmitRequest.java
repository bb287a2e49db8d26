/*
 * Builds a POST request that submits one period's answers, parsing the reply as an Integer. It
 * copies the lesson and period ids, question guids, correctness, remark and star from an
 * OutwardQSubmitEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.outward;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardQSubmitEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OutwardSubmitRequest extends BaseRequest{

    public static Request2 submitPeriodResult(OutwardQSubmitEntity data){
        HashMap<String, Object> params = new HashMap<>();
        // data must not be null, because every parameter is read directly from its fields.
        params.put("lesson_id", data.lesson_id);
        params.put("period_id", data.period_id);
        params.put("question_guids", data.question_guids);
        params.put("if_right", data.if_right);
        params.put("remark", data.remark);
        params.put("star", data.star);
        params.put("op_path", "course.extend.submitperiodresult");

        TypeToken typeToken = new TypeToken<Integer>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The only argument is the submit entity, cast without further checks.
        return submitPeriodResult((OutwardQSubmitEntity) args[0]);
    }
}
