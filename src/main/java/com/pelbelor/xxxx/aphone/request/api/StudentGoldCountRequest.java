/*
 * Builds the request for the current student's total gold-coin count. The body carries only the
 * op_path, and the reply is parsed into a StudentGoldCountEntity posted through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.StudentGoldCountEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取学生金币总数
 */
public class StudentGoldCountRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        // Params are ignored; the request has no arguments.
        HashMap<String, Object> body = new HashMap<>();
        body.put("op_path", "information.userinfo.getstudentgoldcount");
        TypeToken<StudentGoldCountEntity> token = new TypeToken<StudentGoldCountEntity>() {};
        return new ReaderResult<StudentGoldCountEntity>(token).postEdu(body);
    }
}
