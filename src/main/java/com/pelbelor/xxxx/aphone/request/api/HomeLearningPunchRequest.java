/*
 * Builds a request with no inputs for home learning punch data. It sends only op_path and reads
 * the reply as a HomeLearningPunchEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.HomeLearningPunchEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class HomeLearningPunchRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... args) {
        // Whatever arguments are given are ignored, including none at all, since the request takes
        // no inputs.
        return buildHomeLearningPunchRequest();
    }

    public ApiRequest buildHomeLearningPunchRequest() {

        HashMap<String, Object> data = new HashMap<>();
        data.put("op_path", "squirrel.punch.gethomelearningpunch");

        ReaderResult<HomeLearningPunchEntity> readerResult = new ReaderResult(new TypeToken<HomeLearningPunchEntity>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
