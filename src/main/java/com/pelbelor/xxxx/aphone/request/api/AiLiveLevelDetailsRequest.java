/*
 * Fetches one page of AI live level details for a subject and course type. createRequest takes
 * four Integer arguments in the order subject, course type, page number, page size, and
 * getAiLiveLevelDetails places them in a parameter map posted through postEdu, expecting one
 * RecommendResourceEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.RecommendResourceEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * @Description:获取主视窗数据
 */
public class AiLiveLevelDetailsRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getAiLiveLevelDetails((Integer) objects[0], (Integer) objects[1], (Integer) objects[2], (Integer) objects[3]);
    }

    public Request2 getAiLiveLevelDetails(int subject_id, int course_type_id, int page_no, int page_size) {
        Map<String, Object> params = new HashMap<>();
        OwnApplicationLike.getUserInfo();
        // business_id is always sent as 5 rather than taken from the caller.
        params.put("business_id", 5);
        params.put("course_type_id", course_type_id);
        params.put("page_no", page_no);
        params.put("page_size", page_size);
        params.put("subject_id", subject_id);
        params.put("op_path", "course.study.getailiveleveldetailshomepage");

        TypeToken<RecommendResourceEntity> typeToken = new TypeToken<RecommendResourceEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
