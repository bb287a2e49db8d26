/*
 * Builds the request that takes the signed-in user out of their class. The only parameter is the
 * op_path, and the request is posted to the edu server with the reply typed as plain Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 退出班级
 */
public class SummerRequest728 extends BaseRequest {

    public static Request2 quitClass() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "group.classmanage.quitclass");
        // An Object type token asks for no specific reply model; callers only need to know whether
        // the request succeeded.
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(typeToken).postEdu(params);
    }

    /**
     * Arguments are ignored: the server quits the signed-in user's class.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        // Ignores its arguments, so each call builds the same request.
        return quitClass();
    }
}
