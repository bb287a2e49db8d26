/*
 * Builds an English dictionary suggestion request for a search query, with the subject fixed to
 * English. It is posted through ReaderResult.postEdu and read as a SearchResultEnglishEntity. It
 * has the same shape as ChineseSuggestRequest, with a different op_path and result type.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.SearchResultEnglishEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class EnglishSuggestRequest
    extends BaseRequest {
    public static Request2 buildEnglishSuggest(String query) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        map.put("query", query);
        map.put("op_path", "resource.dict.en.getensuggest");
        return new ReaderResult<>(SearchResultEnglishEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a String or null; any other type throws ClassCastException.
        return buildEnglishSuggest((String) objects[0]);
    }
}
