/*
 * Builds the request for a user's member information. getUserMemberInfo sends the user type
 * through postPay and expects one UserMemberEntity; createRequest casts its first argument to
 * Integer and unboxes it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 用户会员信息请求类
 */
public class UserMemberInfoRequest extends BaseRequestApi {
    /**
     * @param userType 用户类型
     * @return 请求
     */
    public static Request2 getUserMemberInfo(int userType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", userType);
        params.put("op_path", "pay.member.getusermemberinfov3");
        TypeToken<UserMemberEntity> type = new TypeToken<UserMemberEntity>() {
        };
        return new ReaderResult<UserMemberEntity>(type).postPay(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // A null argument throws NullPointerException when it is unboxed.
        return getUserMemberInfo((Integer) params[0]);
    }
}
