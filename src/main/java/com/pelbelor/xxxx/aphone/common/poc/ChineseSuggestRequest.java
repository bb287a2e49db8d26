/*
 * Builds a Chinese dictionary suggestion request for a search query. The subject is fixed to
 * Chinese, the map is posted via ReaderResult.postEdu, and the reply is read as a
 * SearchResultChineseEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.SearchResultChineseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ChineseSuggestRequest
    extends BaseRequest {
    public static Request2 buildChineseSuggest(String query) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        // The query goes in as given; a null query is stored in the map as null rather than left
        // out.
        map.put("query", query);
        map.put("op_path", "resource.dict.cn.getcnsuggest");
        return new ReaderResult<>(SearchResultChineseEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a String or null; any other type throws ClassCastException.
        return buildChineseSuggest((String) objects[0]);
    }
}
