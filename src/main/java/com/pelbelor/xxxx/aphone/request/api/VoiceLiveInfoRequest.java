/*
 * Builds the request for one voice live's information by id. getVoiceLiveInfo sends live_id
 * through postQK and expects one LiveInfoEntity; createRequest unboxes its first argument as the
 * id.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 根据ID获取直播信息
 */
public class VoiceLiveInfoRequest extends BaseRequestApi {
    public static Request2 getVoiceLiveInfo(int liveId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("op_path", "voicelive.liveinfo.getvoiceliveinfobyid");
        TypeToken type = new TypeToken<LiveInfoEntity>() {
        };
        return new ReaderResult<LiveInfoEntity>(type).postQK(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getVoiceLiveInfo((int) params[0]);
    }
}
