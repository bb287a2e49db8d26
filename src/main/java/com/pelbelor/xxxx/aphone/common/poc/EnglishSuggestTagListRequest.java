/*
 * Requests the suggested English dictionary tags, always sending the English subject id taken from
 * SubjectEnum.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.DictionaryHomeEnglishEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class EnglishSuggestTagListRequest extends RequestFactory {

    /**
     * No caller input is used, and arguments to createRequest are discarded, so every call builds
     * the same map.
     */
    public static Request2 build() {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        req.put("op_path", "resource.dict.en.getensuggesttaglist");
        // Decoded through a class literal, since the result type is not generic.
        return new ReaderResult<DictionaryHomeEnglishEntity>(DictionaryHomeEnglishEntity.class).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build();
    }
}
