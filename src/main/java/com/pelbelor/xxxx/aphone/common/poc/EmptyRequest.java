/*
 * Posts a request with an empty parameter map and no op_path, reading the reply as plain Object.
 * create ignores any arguments it is given.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class EmptyRequest extends BaseRequest {

    @Override
    public Request2 create(Object... params) {
        return postEmpty();
    }

    /**
     * A fresh map is built on each call, so nothing carries over between requests.
     */
    public Request2 postEmpty() {
        HashMap<String, Object> requestParams = new HashMap<>();
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
