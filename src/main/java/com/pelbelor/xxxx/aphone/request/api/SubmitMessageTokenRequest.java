/*
 * Builds the request that submits a message token for a user. submitMessageToken sends user_id and
 * token through postMessage, and the response is typed as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 提交消息TOKEN请求类
 */
public class SubmitMessageTokenRequest extends BaseRequestApi {
    /**
     * @param userId 用户Id
     * @param token  token
     * @return 请求
     */
    public static Request2 submitMessageToken(long userId, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("token", token);
        params.put("op_path", "message.notify.submittoken");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postMessage(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Index 1 is read as a boxed Long and index 2 as a String, and index 0 is not read, so
        // callers must pass at least three arguments.
        return submitMessageToken((long) params[1], (String) params[2]);
    }
}
