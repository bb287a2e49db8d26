/*
 * Builds a login check posted with postUser, where only op_path information.userinfo.loginverify
 * is sent and the reply is read as VerificationEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.VerificationEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：登录校验
 */
public class LoginVerifyRequest extends BaseRequest {

    public static Request2 buildLoginVerifyRequest() {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("op_path", "information.userinfo.loginverify");
        Request2 mRequest = new ReaderResult(VerificationEntity.class).postUser(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // Any args passed here are ignored, so every call yields the same request.
        return buildLoginVerifyRequest();
    }
}
