/*
 * Builds the request for the Chinese sentence works list of one grade, always tagged with the
 * Chinese subject id, and parses the reply as SentenceWorkListEntity. The instance method unboxes
 * its first argument and delegates to the static overload.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceWorkListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetNewGradeWorksRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // A null or non-Integer first argument fails here, before any parameters are assembled.
        return createRequest((Integer)params[0]);
    }

    public static Request2 createRequest(int gradeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getnewgradeworks");
        TypeToken<SentenceWorkListEntity> typeToken = new TypeToken<SentenceWorkListEntity>(){};
        return new ReaderResult<SentenceWorkListEntity>(typeToken).postChinese(params);
    }
}
