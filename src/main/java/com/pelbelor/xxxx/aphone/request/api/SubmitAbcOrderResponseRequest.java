/*
 * Builds the request that reports a response code and message for an order, keyed by internal
 * order number and record id. It is posted through postEdu with an untyped result, and
 * createRequest reads a String, two Integers and a String, in that order.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SubmitAbcOrderResponseRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        // args[0] is the order number and args[3] the message. Swapping the two String slots still
        // runs but sends each value under the wrong key.
        return submitAbcOrderResponse((String) args[0], (Integer) args[1], (Integer) args[2], (String) args[3]);
    }

    public Request2 submitAbcOrderResponse(String internal_order_no, int record_id, int response_code, String response_msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("internal_order_no", internal_order_no);
        map.put("record_id", record_id);
        map.put("response_code", response_code);
        map.put("response_msg", response_msg);
        map.put("op_path", "pay.abcmember.submitabcorderresponse");
        TypeToken token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postEdu(map);
    }
}
