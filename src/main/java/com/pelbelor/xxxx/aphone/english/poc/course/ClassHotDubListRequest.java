/*
 * Requests the class hot-dubbing list, always for the English subject, and parses the reply into
 * one ClassHotHubEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ClassHotHubEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class ClassHotDubListRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // Takes no arguments; anything passed in objects is ignored.
        return build();
    }
    public static Request2 build() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "course.inner.getclasshotdublist");
        TypeToken<ClassHotHubEntity> typeToken = new TypeToken<ClassHotHubEntity>() {
        };
        Request2<ClassHotHubEntity> request2 = new ReaderResult<>(typeToken).postEdu(params);


        return request2;
    }

}
