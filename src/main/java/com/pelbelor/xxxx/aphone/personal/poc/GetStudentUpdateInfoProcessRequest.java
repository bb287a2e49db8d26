/*
 * Fetches the progress of the student's info change as a StudentInfoProcessEntity, sending only
 * the operation path through postEdu.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.personal.entity.StudentInfoProcessEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 获取修改进度详情
 */
public class GetStudentUpdateInfoProcessRequest extends BaseRequest {
    public static Request2 build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "information.userinfo.getstudentupdateinfoprocess");
        return new ReaderResult<>(StudentInfoProcessEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Arguments are ignored; every call yields the same request.
        return build();
    }

}
