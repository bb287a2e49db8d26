/*
 * Fetches information about the user's grade and term changes, read as a GradeConfigEntity.
 * execute ignores its arguments and calls the static builder, which sends only the op_path through
 * postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.GradeConfigEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 获取年级学期变更信息
 */
public class GradeVolumeChangeInfoRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getGradeVolumeChangeInfo();
    }

    public static Request2 getGradeVolumeChangeInfo() {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("op_path", "information.userinfo.getgradevolumechangeinfo");
        TypeToken<GradeConfigEntity> typeToken = new TypeToken<GradeConfigEntity>() {};
        ReaderResult<GradeConfigEntity> result = new ReaderResult<>(typeToken);
        return result.postEdu(reqMap);
    }
}
