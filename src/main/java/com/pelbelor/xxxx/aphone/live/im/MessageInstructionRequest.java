/*
 * Posts a message instruction for a live room. The live id and type are copied from the ReqLive in
 * the first slot, and the reply is parsed as Object through postQK.
 */
package com.pelbelor.xxxx.aphone.live.im;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqLive;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class MessageInstructionRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        ReqLive reqLive = (ReqLive) objects[0];
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("op_path", "voicelive.liveinfo.submitmessageinstruction");
        parameter.put("live_id", reqLive.live_id);
        // The ReqLive type value is sent under the key "type". The TypeToken local below shares
        // that name but is a separate thing.
        parameter.put("type", reqLive.type);
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postQK(parameter);
    }
}
