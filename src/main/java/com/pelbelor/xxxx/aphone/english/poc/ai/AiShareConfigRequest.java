/*
 * Requests the share settings for one AI record and parses the reply as AiShareEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiShareConfigRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        return getShareConfig((int) object[0]);
    }

    public Request2 getShareConfig(int recordId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", recordId);
        params.put("op_path", "zxf.aicorrect.getaishareconfig");
        // The reply type is passed as a TypeToken, the form used for list replies elsewhere,
        // though here it wraps a single entity.
        TypeToken<AiShareEntity> type = new TypeToken<AiShareEntity>() {
        };
        return new ReaderResult<>(type).postEdu(params);
    }
}
