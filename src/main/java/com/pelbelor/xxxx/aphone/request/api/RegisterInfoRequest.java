/*
 * Looks up registration information by phone number and verification code and posts it with
 * postUser. The reply is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc  按手机号和验证码获取注册信息
 */
public class RegisterInfoRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getRegisterInfoEncrypted((String)params[0], (String) params[1]);
    }

    /**
     * This method is private, so execute with two positional strings, phone first and then code,
     * is the only way to build this request.
     */
    private static Request2 getRegisterInfoEncrypted(String phone , String code) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        reqMap.put("code", code);
        reqMap.put("op_path", "information.userinfo.getregisterinfoencrypted");
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postUser(reqMap);
    }
}
