/*
 * Builds the request for the ABC mission order. The static getAbcMissionOrder takes no arguments,
 * sends its op_path with plateform fixed at 1 through postPay, and expects one AbcOrderEntity;
 * createRequest ignores its arguments and calls it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 订单登记信息
 */
public class AbcMissionOrderRequest extends BaseRequestApi {
    public static Request2 getAbcMissionOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "pay.abcmember.getabcmissionorder");
        params.put("plateform", 1);
        TypeToken type = new TypeToken<AbcOrderEntity>() {
        };
        return new ReaderResult<AbcOrderEntity>(type).postPay(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getAbcMissionOrder();
    }
}
