/*
 * Fetches the punching progress for one business id through postEdu, decoded as a single
 * SquirrelPunchingProgressEntity rather than a list.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SquirrelPunchingProgressEntity;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 打卡进度请求
 */

public class SquirrelPunchingProgressRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // objects[0] must be a boxed Integer; a null or a Long there throws before the map is
        // built.
        return fetchPunchingProgress((int)objects[0]);
    }

    public static Request2 fetchPunchingProgress(int business_id) {
        HashMap<String, Object> params = new HashMap<>();
        // business_id is the only value the caller supplies.
        params.put("business_id", business_id);
        params.put("op_path", "squirrel.punch.getsquirrelpunchingprogress");

        TypeToken<SquirrelPunchingProgressEntity> type = new TypeToken<SquirrelPunchingProgressEntity>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }
}
