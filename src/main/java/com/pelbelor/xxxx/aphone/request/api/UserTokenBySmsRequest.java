/*
 * Turns an SMS verification code into a login result: createRequest takes the code String and an
 * int, and getUserTokenBySmsCode posts them with fixed business and client values through
 * postUser, expecting a PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class UserTokenBySmsRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getUserTokenBySmsCode((String) objects[0], (int) objects[1]);
    }

    /**
     * 通过短信验证码获取用户令牌
     */
    public static Request2 getUserTokenBySmsCode(String code, int businessId) {
        Map<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("code", code);
        // The second argument is sent under the uid key, while business_id is always 5.
        params.put("uid", businessId);
        params.put("op_path", "information.userinfo.getusertokenbysmscode");

        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(params);
    }
}
