/*
 * Fetches knowledge model info for one model and subject through postQK, read as a
 * JFPageModelInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.JFPageModelInfoEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class ModelInfoRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects model_id then subjectId, both as Integer objects.
        return buildModelInfoRequest((int) params[0], (int) params[1]);
    }

    public ApiRequest buildModelInfoRequest(int model_id, int subjectId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("model_id", model_id);
        // Paging is fixed to page 0 with 20 items and business_id to 5, so this builder cannot
        // request later pages.
        data.put("page_no", 0);
        data.put("page_size", 20);
        data.put("business_id", 5);
        data.put("subject_id", subjectId);
        data.put("op_path", "study.knowledge.getmodelinfo");

        ReaderResult<JFPageModelInfoEntity> readerResult = new ReaderResult(new TypeToken<JFPageModelInfoEntity>() {
        });
        return (ApiRequest) readerResult.postQK(data);
    }
}
