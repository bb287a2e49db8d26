/*
 * Builds a request that gives a number of one gift to the user get_uid, with the reply typed only
 * as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class GiveGiftRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // The first argument must be a Long because the (long) cast only unboxes, so an Integer id
        // throws ClassCastException. The other three must be Integers.
        return buildGiveGiftRequest((long) params[0], (int) params[1], (int) params[2], (int) params[3]);
    }

    public static ApiRequest buildGiveGiftRequest(long get_uid, int type, int gift_id, int number) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("get_uid", get_uid);
        data.put("type", type);
        data.put("gift_id", gift_id);
        data.put("number", number);
        data.put("op_path", "mall.gift.givegift");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
