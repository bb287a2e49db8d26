/*
 * Builds the request that submits a new password, expecting no typed result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 提交设置的密码
 */
public class SubmitPassword extends BaseRequest {

    public static Request2 submitPassword(String pwd) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The password string is put into the map as given, with no hashing or checks here.
        params.put("password", pwd);
        params.put("op_path", "message.security.submitpassword");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }

    @Override
    public Request2<Object> create(Object... args) {
        // The argument must be a String.
        return submitPassword((String) args[0]);
    }

}
