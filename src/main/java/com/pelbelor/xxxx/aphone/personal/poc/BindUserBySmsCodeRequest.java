/*
 * Builds the account-binding request from an SMS code and a user id, sent through postEdu with a
 * fixed client id and an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 绑定账号
 */
public class BindUserBySmsCodeRequest extends BaseRequest {

    public static Request2 build(String code, int uid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("client_id", "cseng");
        map.put("code", code);
        map.put("uid", uid);

        map.put("op_path", "information.userinfo.binduserbysmscode");
        return new ReaderResult<>(Object.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Index 1 must be an Integer; a null there unboxes into a NullPointerException.
        return build((String) args[0], (Integer) args[1]);
    }
}
