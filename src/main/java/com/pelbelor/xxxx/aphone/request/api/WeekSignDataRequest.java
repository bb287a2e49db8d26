/*
 * Builds the request for the week sign-in data. getWeekSignData takes no arguments, sends
 * business_id fixed at 5 and user_type fixed at 1 through postEdu, and expects one
 * SchoolmateCircleSignRspEntity; createRequest ignores its arguments and calls it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SchoolmateCircleSignRspEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

public class WeekSignDataRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        return getWeekSignData();
    }

    public Request2 getWeekSignData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("user_type", 1);
        params.put("op_path", "mall.reward.getweeksigndatav2");
        TypeToken type = new TypeToken<SchoolmateCircleSignRspEntity>() {
        };
        return new ReaderResult<SchoolmateCircleSignRspEntity>(type).postEdu(params);
    }
}
