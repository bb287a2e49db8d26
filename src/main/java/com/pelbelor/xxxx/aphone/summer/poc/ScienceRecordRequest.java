/*
 * Fetches science records for a subject and a list of course types, returned as a list of
 * VideoEntity through postEdu. Business id 5 and a fixed page size are always sent with them.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.VideoEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class ScienceRecordRequest extends BaseRequest {

    public static Request2 getScienceRecord(int subjectId, List<Integer> courseTypes) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("subject_id", subjectId);
        params.put("course_type", courseTypes);
        // Page size is fixed at 4 and no page number is sent. Each call therefore asks for the
        // same first page of up to four records.
        params.put("page_size", 4);

        params.put("op_path", "course.study.getsciencerecord");

        TypeToken<List<VideoEntity>> typeToken = new TypeToken<List<VideoEntity>>() {
        };
        return new ReaderResult<List<VideoEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[1] goes through an unchecked List<Integer> cast, so its element types are not
        // checked here.
        return getScienceRecord((int) objects[0], (List<Integer>) objects[1]);
    }
}
