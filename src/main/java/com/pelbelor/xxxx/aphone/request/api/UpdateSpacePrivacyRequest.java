/*
 * Builds a request that updates the personal space privacy setting, sending others_visible
 * unchanged and reading the reply only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdateSpacePrivacyRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // The value is not checked here, so any Integer is sent as it is.
        return buildUpdateSpacePrivacyRequest((int) params[0]);
    }

    public ApiRequest buildUpdateSpacePrivacyRequest(int others_visible) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("others_visible", others_visible);
        data.put("op_path", "personalspace.updatespaceprivateconfig");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        ApiRequest f = (ApiRequest) readerResult.postEdu(data);
        return f;
    }
}
