/*
 * Builds a request for sign-in data that takes no arguments. A fixed user_type of 1 and the
 * op_path are posted through postEdu, and the reply is parsed as SignInInfoEntity; createRequest
 * ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SignInInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取签到数据的请求
 */

public class GetSignDataRequest extends RequestFactory {
    public static Request2 getSignData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", 1);
        map.put("op_path", "mall.reward.getsigndata");
        TypeToken token = new TypeToken<SignInInfoEntity>() {
        };
        return new ReaderResult<SignInInfoEntity>(token).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return getSignData();
    }
}
