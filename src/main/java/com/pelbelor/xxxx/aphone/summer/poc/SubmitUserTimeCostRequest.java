/*
 * Submits a type together with a time-spent value through postEdu. The reply is decoded into an
 * untyped Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitUserTimeCostRequest extends BaseRequest {

    public static Request2 submitUserTimeCost(int type, int spendTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("spend_time", spendTime);
        params.put("op_path", "squirrel.punch.submitusertimecosttask");

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Casting to Integer and then unboxing means a null element throws NullPointerException
        // and a non-Integer throws ClassCastException.
        return submitUserTimeCost((Integer)objects[0], (Integer)objects[1]);
    }
}
