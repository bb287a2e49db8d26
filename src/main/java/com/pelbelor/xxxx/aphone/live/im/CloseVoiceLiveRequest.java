/*
 * Builds the request a student sends to close a voice live room. It takes the live id from the
 * ReqLive passed first, puts it in a parameter map with an op_path, and posts the map through
 * ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.live.im;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqLive;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class CloseVoiceLiveRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // The first argument must be a ReqLive, or the cast throws ClassCastException.
        ReqLive reqLive = (ReqLive) objects[0];
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("op_path", "voicelive.liveroom.submitstudentclosevoiceliveroom");
        parameter.put("live_id", reqLive.live_id);
        // The empty anonymous subclass lets Gson keep Object as the reply type.
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postQK(parameter);
    }
}
