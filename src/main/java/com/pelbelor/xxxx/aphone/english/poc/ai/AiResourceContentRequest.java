/*
 * Requests AI resource content for a type and subject and parses the reply as
 * RspAiResourceContent.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.RspAiResourceContent;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiResourceContentRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        HashMap<String, Object> params = new HashMap<>();
        // Both arguments go into the parameters uncast, so whatever object the caller passes is
        // sent as it is; the op path is fixed.
        params.put("type", object[0]);
        params.put("subject_id", object[1]);
        params.put("op_path", "zxf.aicorrect.getairesourcecontent");
        return new ReaderResult<>(RspAiResourceContent.class).postEdu(params);
    }

}
