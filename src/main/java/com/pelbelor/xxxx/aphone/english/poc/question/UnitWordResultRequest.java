/*
 * Builds a request for a unit's word result as a list of QUserAnswerEntity. It assembles the map
 * directly in createRequest, with a fixed type_id and a subject that defaults to English.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class UnitWordResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // params[0] is put in uncast, so its runtime type is what gets sent as unit_id.
        paramsMap.put("unit_id", params[0]);
        // type_id is always 2 for this request, whatever arguments are passed.
        paramsMap.put("type_id", 2);
        // A second argument, when present, overrides the subject, and anything past it is ignored.
        if (params.length > 1) {
            paramsMap.put("subject_id", params[1]);
        } else {
            //默认请求英语
            paramsMap.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        }
        paramsMap.put("op_path", "exercise.shomework.getunitwordresult");
        TypeToken<List<QUserAnswerEntity>> token = new TypeToken<List<QUserAnswerEntity>>() {
        };
        return new ReaderResult<List<QUserAnswerEntity>>(token).postHomework(paramsMap);
    }

}
