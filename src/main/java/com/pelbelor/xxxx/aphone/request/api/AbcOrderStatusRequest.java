/*
 * Builds the status query for one order. internal_order_no and op_path
 * pay.abcmember.getabcorderstatus go into a map posted with postPay, and the result is described
 * as an AbcOrderStatusEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderStatusEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取ABC订单状态
 *
 * @ClassName: AbcOrderStatusRequest
 */
public class AbcOrderStatusRequest extends BaseRequest {

    public static Request2 buildAbcOrderStatusRequest(String internal_order_no) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("internal_order_no", internal_order_no);
        jo.put("op_path", "pay.abcmember.getabcorderstatus");
        TypeToken resultType = new TypeToken<AbcOrderStatusEntity>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postPay(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // Only one String order number is read, from args[0], and any further arguments are
        // ignored.
        return buildAbcOrderStatusRequest((String) args[0]);
    }
}
