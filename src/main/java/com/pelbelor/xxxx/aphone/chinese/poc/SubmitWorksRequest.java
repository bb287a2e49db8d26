/*
 * Submits a recorded sentence work by copying fields from a SubmitWorksEntity into the request
 * parameters and adding the Chinese subject id. The reply is parsed as SubmitWorksResponseEntity.
 * The instance method casts its first argument to that entity and delegates to the static
 * overload.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SubmitWorksEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.SubmitWorksResponseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitWorksRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // A null first argument passes the cast but makes the static overload throw a
        // NullPointerException on its first field read.
        return createRequest((SubmitWorksEntity)params[0]);
    }

    public static Request2 createRequest(SubmitWorksEntity worksEntity) {
        HashMap<String, Object> params = new HashMap<>();

        // Each field is copied as it stands, and HashMap accepts null values, so unset fields go
        // out as nulls. subject_id is never taken from the entity but is fixed to the Chinese
        // subject.
        params.put("audio_url", worksEntity.audio_url);
        params.put("audio_time", worksEntity.audio_time);
        params.put("grade_id", worksEntity.grade_id);
        params.put("guid", worksEntity.guid);
        params.put("volumn", worksEntity.volumn);
        params.put("module_id", worksEntity.module_id);
        params.put("question_id", worksEntity.question_id);
        params.put("result_json", worksEntity.result_json);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.submitworks");
        TypeToken<SubmitWorksResponseEntity> typeToken = new TypeToken<SubmitWorksResponseEntity>(){};
        return new ReaderResult<SubmitWorksResponseEntity>(typeToken).postChinese(params);
    }
}
