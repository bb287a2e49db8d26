/*
 * Builds the input-free request for English suggested words. It pins the subject to English and
 * posts through ReaderResult.postEdu, with SearchRecommendEntity as the result type.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.entity.SearchRecommendEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class EnglishSuggestWordRequest
    extends BaseRequest {
    public static Request2 buildEnglishSuggestWords() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        map.put("op_path", "resource.dict.en.getensuggestword");
        return new ReaderResult<>(SearchRecommendEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are ignored, so callers may pass none.
        return buildEnglishSuggestWords();
    }
}
