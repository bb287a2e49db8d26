/*
 * Builds the request that submits a praise for a user. submitUserPraise sends the user id, type,
 * source type and sub type through postEdu, and the response is typed as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 提交用户点赞
 */
public class SubmitUserPraiseRequest extends BaseRequestApi {
    public static Request2 submitUserPraise(long userId, int type, int sourceType, int subType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("type", type);
        params.put("source_type", sourceType);
        params.put("sub_type", subType);
        params.put("op_path", "oral.spokenmanager.submituserpraise");
        // It is named type2 because the int parameter already uses the name type.
        TypeToken<Object> type2 = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type2).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Index 0 must be a boxed Long and indexes 1 to 3 boxed Integers; a mismatch throws
        // ClassCastException.
        return submitUserPraise((long) params[0], (int) params[1], (int) params[2], (int) params[3]);
    }
}
