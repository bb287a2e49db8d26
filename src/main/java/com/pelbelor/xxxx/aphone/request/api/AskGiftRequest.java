/*
 * Builds a request asking another user for a gift. askGift puts the asked user's id, the gift id
 * and the op_path into a map and posts it through postEdu with an untyped result; createRequest
 * unpacks positional arguments into that call.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 请求赠送礼物
 */

public class AskGiftRequest extends RequestFactory {

    public static Request2 askGift(long ask_uid, int gift_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ask_uid", ask_uid);
        map.put("gift_id", gift_id);
        map.put("op_path", "mall.gift.askgift");
        TypeToken token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a boxed Long, not an Integer, or the cast throws ClassCastException;
        // args[1] must be an Integer.
        return askGift((Long) args[0], (Integer) args[1]);
    }
}
