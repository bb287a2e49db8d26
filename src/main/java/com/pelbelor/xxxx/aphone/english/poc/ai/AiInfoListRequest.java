/*
 * Builds a paged request for AI info records and parses the reply as a list of AiInfoEntity, sent
 * through ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiInfoListRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: Integer page number, String op path, Integer subject id. Other types
        // fail the cast, and a null int argument fails unboxing.
        return getAiInfoList((int) object[0], (String) object[1], (int) object[2]);
    }

    public Request2 getAiInfoList(int pageNo, String opPath, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        // Page size is fixed at 30 per request.
        params.put("page_size", 30);
        params.put("subject_id", subjectId);
        params.put("op_path", opPath);
        // The anonymous TypeToken subclass keeps the generic List type, so the reply can be parsed
        // into AiInfoEntity items.
        TypeToken<List<AiInfoEntity>> listType = new TypeToken<List<AiInfoEntity>>() {
        };
        return new ReaderResult<>(listType).postEdu(params);
    }
}
