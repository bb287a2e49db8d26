/*
 * Adds or cancels a reservation on a live. The static addOrCancelReserve builds the request
 * directly, and createRequest unpacks status and live_id from its arguments and delegates to it.
 */
package com.pelbelor.xxxx.aphone.live.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ReserveRequest extends BaseRequest {

    /**
     * 预约或取消预约直播
     * @param status  预约状态
     * @param live_id 直播id
     */
    public static Request2 addOrCancelReserve(int status, int live_id) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("op_path", "voicelive.reserve.addorcancelreserve");
        parameter.put("status", status);
        parameter.put("live_id", live_id);
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postQK(parameter);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The order is fixed: status first, then live id. A null or non-Integer value fails here.
        int status = (Integer) objects[0];
        int live_id = (Integer) objects[1];
        return addOrCancelReserve(status, live_id);
    }
}
