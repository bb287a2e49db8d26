/*
 * Builds the request for the claim state of students in the current user's class. It uses the
 * class id cached on the logged-in user and reads the reply as a UserClaimInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.mclass.UserClaimInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 点到认领
 */
public class ClaimState extends BaseRequest {


    /**
     * Description :获取已认领的学生信息
     */
    public static Request2 getClaimState() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Needs a cached user with class_info; if either is null this throws before any request
        // exists.
        params.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        params.put("op_path", "ketangbao.class.getclaimstate");
        TypeToken type = new TypeToken<UserClaimInfoEntity>() {
        };
        return new ReaderResult<UserClaimInfoEntity>(type)
                .postKeTangBao(params);
    }

    @Override
    public Request2<UserClaimInfoEntity> create(Object... args) {
        return getClaimState();
    }
}
