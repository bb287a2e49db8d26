/*
 * Builds a request that records a praise on one dynamics record, identified by record_id, and
 * types the reply only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class AddDynamicPraiseRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // The (int) cast on an Object needs an Integer, so passing a Long throws
        // ClassCastException and a null throws NullPointerException.
        return buildAddDynamicPraiseRequest((int) params[0]);
    }

    public ApiRequest buildAddDynamicPraiseRequest(int record_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("record_id", record_id);
        data.put("op_path", "personalspace.adddynamicsrecordpraise");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        ApiRequest f = (ApiRequest) readerResult.postEdu(data);
        return f;
    }
}
