/*
 * Builds a word list request for the model id in the first argument. It fixes subject_id to the
 * English subject id from SubjectEnum and types the response as a list of EnwordEntity via
 * ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.EnwordEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class EnwordListRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>(4);
        params.put("op_path", "course.study.getenwordlistbymodelid");
        params.put("model_id", objects[0]);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());

        TypeToken<List<EnwordEntity>> typeToken = new TypeToken<List<EnwordEntity>>() {
        };
        // The other builders here use the raw ReaderResult type; this one infers the type argument
        // from the token.
        Request2 request = new ReaderResult<>(typeToken).postEdu(params);
        return request;
    }
}
