/*
 * Builds the request for a PK course id. getPkCourseId sends its argument under be_pk_user_id
 * through postEdu and expects one PkCourseIdEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.PkCourseIdEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 获取pk课ID
 */
public class PkCourseIdRequest extends BaseRequestApi {
    public static Request2 getPkCourseId(long classId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("be_pk_user_id", classId);
        params.put("op_path", "oral.spokenmanager.getpkcourseid");
        TypeToken<PkCourseIdEntity> type2 = new TypeToken<PkCourseIdEntity>() {
        };
        return new ReaderResult<PkCourseIdEntity>(type2).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // The argument must be a boxed Long; an Integer here throws ClassCastException instead of
        // widening.
        return getPkCourseId((long) params[0]);
    }
}
