/*
 * Builds the request for the details of one sentence work, identified by works id and always
 * tagged with the Chinese subject id, and parses the reply as SentenceWorksInfoEntity. The
 * instance method unboxes its first argument and delegates to the static overload.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceWorksInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetWorksInfoRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // A null or non-Integer argument throws here, and any extra array elements are ignored.
        return createRequest((Integer)params[0]);
    }

    public static Request2 createRequest(int worksId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("works_id", worksId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getworksinfo");
        TypeToken<SentenceWorksInfoEntity> typeToken = new TypeToken<SentenceWorksInfoEntity>(){};
        return new ReaderResult<SentenceWorksInfoEntity>(typeToken).postChinese(params);
    }
}
