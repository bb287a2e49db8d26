/*
 * Builds the grade list request, which takes no input: the subject is fixed to the Chinese subject
 * id and the response is parsed as a list of GradeVolumeEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class GradeListRequest extends AddInterestTagRequest {


    /**
     * Static so that callers can build the request without an instance; buildRequest below
     * delegates to it.
     */
    public static Request2 getGradeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getgradelist");
        TypeToken<List<GradeVolumeEntity>> tt = new TypeToken<List<GradeVolumeEntity>>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // Any arguments passed in are ignored.
        return getGradeList();
    }
}
