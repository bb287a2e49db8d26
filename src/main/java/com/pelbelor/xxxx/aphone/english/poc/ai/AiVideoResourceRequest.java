/*
 * Requests the AI video resource, sending only the fixed op path, and parses the reply as
 * AiVideoEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiVideoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiVideoResourceRequest extends AddInterestTagRequest {
    @Override
    public Request2 buildRequest(Object... object) {
        // Any arguments passed in are ignored.
        return getVideoResource();
    }

    public Request2 getVideoResource() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "zxf.aicorrect.getaivideoresource");
        return new ReaderResult<>(AiVideoEntity.class).postEdu(params);
    }
}
