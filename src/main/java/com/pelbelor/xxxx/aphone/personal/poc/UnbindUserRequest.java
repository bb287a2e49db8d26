/*
 * Builds the request that unbinds one bound account, identified by unbindUserId, posted through
 * postEdu with an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 解绑账号
 */
public class UnbindUserRequest extends BaseRequest {
    public static Request2 build(String unbindUserId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unbind_user_id", unbindUserId);
        map.put("op_path", "information.userinfo.unbindBindingUser");
        return new ReaderResult<>(Object.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Index 0 must be a String or the cast throws.
        return build((String) args[0]);
    }
}
