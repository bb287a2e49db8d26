/*
 * Builds a request that saves a sex value against a subject, with business_id fixed at 5 and the
 * reply typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class AddSexMappingRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects subjectId then sex. Both must be Integer objects because the cast unboxes, so a
        // null or a Long fails here.
        return buildAddSexMappingRequest((int) params[0], (int) params[1]);
    }

    public ApiRequest buildAddSexMappingRequest(int subjectId, int sex) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("business_id", 5);
        data.put("subject_id", subjectId);
        data.put("sex", sex);
        data.put("op_path", "visualize.sex-mapping.addsexmapping");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
