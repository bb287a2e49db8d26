/*
 * Sends the outcome for one gift message: createRequest takes message id, result and reason in
 * that order, and handleGiftMessage posts them through postEdu with the reply left untyped as
 * Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class HandleGiftMessageRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... objects) {
        return handleGiftMessage((int)objects[0], (int)objects[1], (String)objects[2]);
    }

    public static Request2 handleGiftMessage(int messageId, int result, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("message_id", messageId);
        params.put("result", result);
        // reason is put as given, so a null String goes into the map as null.
        params.put("reason", reason);
        params.put("op_path", "mall.gift.dowithmessage");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
