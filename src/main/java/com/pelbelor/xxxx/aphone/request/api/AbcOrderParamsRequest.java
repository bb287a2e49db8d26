/*
 * Builds a Request2 that asks for the parameters of one order, identified by internal_order_no. It
 * posts the order number and op_path pay.abcmember.getabcorderparams with postPay, and the reply
 * is typed as AbcOrderEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取ABC订单参数
 *
 * @ClassName: AbcOrderParamsRequest
 */
public class AbcOrderParamsRequest extends BaseRequest {

    public static Request2 buildAbcOrderParamsRequest(String internal_order_no) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("internal_order_no", internal_order_no);
        jo.put("op_path", "pay.abcmember.getabcorderparams");
        TypeToken resultType = new TypeToken<AbcOrderEntity>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postPay(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {


        // args[0] must be a String, and a null passes through the cast unchanged; an empty args
        // array throws ArrayIndexOutOfBoundsException.
        return buildAbcOrderParamsRequest((String) args[0]);
    }
}
