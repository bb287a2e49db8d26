/*
 * Sends a live-room praise: create takes a ReqLiveStar, and addLivePraise copies its live_id and
 * status into a map with op_path and posts it through postQK, with an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqLiveStar;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class LivePraiseRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // A null objects[0] passes the cast but fails once its fields are read.
        return addLivePraise((ReqLiveStar) objects[0]);
    }

    public static Request2 addLivePraise(ReqLiveStar reqLiveStar) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "voicelive.livepraise.addvoicelivepraise");
        params.put("live_id", reqLiveStar.live_id);
        params.put("status", reqLiveStar.status);

        TypeToken<Object> type = new TypeToken<Object>() {};

        Request2 request = new ReaderResult(type).postQK(params);
        return request;
    }

}
