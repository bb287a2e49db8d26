/*
 * Looks up one English word and decodes a WordInfoEnglishEntity. The word is sent as query
 * together with the English subject id.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class EnglishWordInfoRequest extends RequestFactory {
    public static Request2 build(String word) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        req.put("query", word);
        req.put("op_path", "resource.dict.en.getenwordinfo");
        // The type argument is left to the diamond, and the class literal names the result type.
        return new ReaderResult<>(WordInfoEnglishEntity.class).postEdu(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a String or null, or the cast throws.
        return build((String) args[0]);
    }
}
