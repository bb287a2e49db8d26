/*
 * Fetches the home data of a voice live room: only live_id is taken from the ReqLive argument,
 * posted through postQK, and the reply is typed as RspLiveEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqLive;
import com.pelbelor.xxxx.aphone.entity.RspLiveEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 语音主界面
 */
public class VoiceLiveRoomRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getVoiceLiveRoomHome((ReqLive) objects[0]);
    }

    public static Request2 getVoiceLiveRoomHome(ReqLive reqLive) {
        Map<String, Object> params = new HashMap<>();
        // reqLive must be non-null; a null argument fails here before any request exists.
        params.put("live_id", reqLive.live_id);
        params.put("op_path", "voicelive.liveroom.getvoiceliveroomhome");

        TypeToken<RspLiveEntity> typeToken = new TypeToken<RspLiveEntity>() {
        };
        return new ReaderResult<>(typeToken).postQK(params);
    }
}
