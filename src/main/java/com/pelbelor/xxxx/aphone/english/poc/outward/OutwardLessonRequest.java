/*
 * Builds a POST request for the extended lesson data of one source type, parsed into a list of
 * OutwardLessonEntity with no post-processing.
 */
package com.pelbelor.xxxx.aphone.english.poc.outward;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardLessonEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OutwardLessonRequest extends BaseRequest {

    public static Request2 fetchLessonData(int sourceType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_type", sourceType);
        params.put("op_path", "course.extend.getlessondata");

        TypeToken typeToken = new TypeToken<List<OutwardLessonEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The single argument is the source type as a boxed Integer. Null throws
        // NullPointerException on unboxing.
        return fetchLessonData((int) args[0]);
    }
}
