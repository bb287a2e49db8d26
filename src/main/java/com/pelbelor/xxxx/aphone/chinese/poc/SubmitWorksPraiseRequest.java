/*
 * Sends a praise for one sentence work by works id, always under the Chinese subject id, and keeps
 * the reply untyped as Object. The instance method unboxes its first argument and delegates to the
 * static overload, which can also be called directly.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitWorksPraiseRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        return createRequest((Integer)params[0]);
    }

    public static Request2 createRequest(int worksId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("works_id", worksId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.submitworkspraise");
        TypeToken<Object> typeToken = new TypeToken<Object>(){};
        return new ReaderResult<Object>(typeToken).postChinese(params);
    }
}
