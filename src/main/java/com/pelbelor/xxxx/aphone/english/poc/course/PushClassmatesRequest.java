/*
 * Builds a POST request that sends a classmates notification for a course type. The type token is
 * Object, so no typed payload is expected. createRequest takes the course type as its only
 * argument.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class PushClassmatesRequest extends BaseRequest {

    public static Request2 sendClassmatesMessage(int courseType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", courseType);
        params.put("op_path", "message.notify.pushclassmatesmessage");

        TypeToken typeToken = new TypeToken<Object>() {};
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a boxed Integer. Anything else throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return sendClassmatesMessage((int) args[0]);
    }
}
