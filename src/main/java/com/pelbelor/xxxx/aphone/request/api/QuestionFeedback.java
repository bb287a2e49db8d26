/*
 * Builds a resource-service request that submits question feedback from positional arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 问题反馈
 */
public class QuestionFeedback extends BaseRequest {

    @Override
    public Request2<Object> create(Object... args) {
        // Needs at least three arguments (guid, type and remark), put in as given without casts;
        // fewer throws an index error.
        HashMap<String, Object> params = new HashMap<>();
        params.put("guid", args[0]);
        params.put("type", args[1]);
        params.put("remark", args[2]);
        // A fourth argument becomes subject_id. With any other count it is left out, so five
        // arguments drop the fourth too.
        if (args.length == 4) {
            params.put("subject_id", args[3]);
        }
        params.put("op_path", "resource.app.submitquestionfeedback");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postResource(params);
    }
}
