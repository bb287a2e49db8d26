/*
 * Builds the request that looks up stroke-order course information by stroke name and subject id,
 * taken positionally from params. It posts through the edu channel and parses the reply as
 * StrokeOrderWriteCourseEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderWriteCourseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc：获取笔顺课程信息
 */
public class GetStrokeInfoByNameRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        // params[0] is stored without any type check, so whatever object the caller passes becomes
        // the stroke_name value.
        mParams.put("stroke_name", params[0]);
        mParams.put("subject_id", params[1]);
        mParams.put("op_path", "ketangbao.wordinfo.getstrokeinfobyname");
        TypeToken<StrokeOrderWriteCourseEntity> typeToken = new TypeToken<StrokeOrderWriteCourseEntity>() {
        };
        return new ReaderResult<StrokeOrderWriteCourseEntity>(typeToken).postEdu(mParams);
    }
}
