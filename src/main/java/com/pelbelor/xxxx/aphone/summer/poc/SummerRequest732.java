/*
 * Builds the request that closes the signed-in user's account. The only parameter is the op_path,
 * and the request is posted to the edu server with the reply typed as plain Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 注销账号
 */
public class SummerRequest732 extends BaseRequest {

    public static Request2 closeAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "information.userinfo.closeaccount");
        // With Object as the type, the reply data is left unmodelled; callers react only to
        // success or failure.
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(typeToken).postEdu(params);
    }

    /**
     * Arguments are ignored: the signed-in user's account is closed.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        // Ignores its arguments, so each call builds the same request.
        return closeAccount();
    }
}
