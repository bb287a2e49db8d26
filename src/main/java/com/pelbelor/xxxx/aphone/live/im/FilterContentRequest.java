/*
 * Sends a comment for a content check. It posts the live id and the ReqLive comment through
 * postEdu and parses the reply as a FilterContentResult.
 */
package com.pelbelor.xxxx.aphone.live.im;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqLive;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class FilterContentRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        ReqLive reqLive = (ReqLive) objects[0];
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("op_path", "im.filtersensitive.filtercontent");
        parameter.put("live_id", reqLive.live_id);
        // The text under check is read from the comment field, not from a separate argument.
        parameter.put("content", reqLive.comment);
        // This type token makes the reply parse into FilterContentResult rather than a plain
        // Object.
        TypeToken<FilterContentResult> type = new TypeToken<FilterContentResult>() {
        };
        return new ReaderResult<FilterContentResult>(type).postEdu(parameter);
    }
}
