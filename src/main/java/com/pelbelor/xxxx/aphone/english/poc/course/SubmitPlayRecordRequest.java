/*
 * Records one play of a resource by posting its type and id, and parses the reply as a plain
 * Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitPlayRecordRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] is the type and objects[1] the resource id; build is an instance method
        // reached through createRequest.
        return build((int) objects[0], (int) objects[1]);
    }

    public Request2 build(int type, int id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("resource_id", id);

        params.put("op_path", "course.dub.submitplayrecord");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);


        return request2;
    }
}
