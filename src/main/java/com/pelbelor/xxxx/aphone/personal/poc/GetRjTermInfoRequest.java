/*
 * Fetches Rj term info for a single subject, read as an RjTimeEntity through postEdu.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.RjTimeEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 获取人教学期信息
 */
public class GetRjTermInfoRequest extends BaseRequest {

    public Request2 build(){
        HashMap<String, Object> map = new HashMap<>();
        // The subject is always SubjectEnum.ENGLISH, so callers cannot ask about another subject
        // through this class.
        map.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        map.put("op_path", "pay.rjbook.getterminfo");

        TypeToken<RjTimeEntity> type = new TypeToken<RjTimeEntity>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are ignored; build takes none.
        return build();
    }
}
