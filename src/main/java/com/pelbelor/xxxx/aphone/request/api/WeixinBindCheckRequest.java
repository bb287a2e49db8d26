/*
 * Checks whether a WeChat open id is already bound to an account, and reads the reply as a
 * ThreeIsBindEntity. execute passes the open id and the app id, in that order, to the static
 * builder, which posts them with postUser.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 查询微信openid是否已绑定
 */
public class WeixinBindCheckRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return ifHasBindWeixinOpenId((String) params[0], (String) params[1]);
    }

    public static Request2 ifHasBindWeixinOpenId(String openId , String appId) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("open_id", openId);
        reqMap.put("app_id", appId);
        // business_id 5 and client_id "cseng" are fixed values, the same ones
        // ThreeLoginBindRequest sends when binding.
        reqMap.put("business_id", 5);
        reqMap.put("client_id", "cseng");
        reqMap.put("op_path", "information.weixinapi.ifhasbindweixinopenid");
        TypeToken<ThreeIsBindEntity> typeToken = new TypeToken<ThreeIsBindEntity>() {};
        ReaderResult<ThreeIsBindEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postUser(reqMap);
    }

}
