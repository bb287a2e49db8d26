/*
 * Builds the request for the Chinese sentence module home data of one grade and volume, parsing
 * the reply as SentenceHomeEntity. The instance method unpacks two Integer arguments and delegates
 * to the static overload, which callers may also use directly.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceHomeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetCourseCatalogModuleInfoRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // Both casts unbox, so a null or non-Integer argument throws before any parameter is
        // assembled.
        return createRequest((Integer)params[0], (Integer)params[1]);
    }

    public static Request2 createRequest(int gradeId, int volume) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volumn", volume);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getcoursecatalogmoduleinfo");
        TypeToken<SentenceHomeEntity> typeToken = new TypeToken<SentenceHomeEntity>(){};
        return new ReaderResult<SentenceHomeEntity>(typeToken).postChinese(params);
    }
}
