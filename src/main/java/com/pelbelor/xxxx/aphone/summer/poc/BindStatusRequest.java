/*
 * Asks for a bind status, sending only the operation path through postEdu and decoding the reply
 * as a single Integer.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class BindStatusRequest extends BaseRequest {

    public static Request2 getBindStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "parenthoodbind.getbindstatus");

        TypeToken<Integer> typeToken = new TypeToken<Integer>() {
        };
        return new ReaderResult<Integer>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Takes no arguments; any that are passed are ignored.
        return getBindStatus();
    }
}
