/*
 * Submits a user id, code, password and real name through postUser and expects a UserEntity back.
 * createRequest takes one UserEntity, whose fields supply every parameter.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 激活码提交
 */
public class SubmitStudentInfoRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... objects) {
        return submitStudentInfo((UserEntity)objects[0]);
    }

    public static Request2 submitStudentInfo(UserEntity opEntity) {
        Map<String, Object> params = new HashMap<>();

        params.put("user_id", opEntity.user_id);
        params.put("code", opEntity.code);
        // The password is not sent as entered; CommonUtil.toUpperHash transforms it first, so
        // opEntity.password must be set before this call.
        params.put("password", CommonUtil.toUpperHash(opEntity.password));
        params.put("real_name", opEntity.real_name);
        params.put("op_path", "information.userinfo.submitstudentinfo");

        TypeToken<UserEntity> typeToken = new TypeToken<UserEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(params);
    }
}
