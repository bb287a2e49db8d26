/*
 * Builds a request for the tutoring classes of the current student, sending only the op_path, so
 * the student is not a parameter here. The reply is parsed as a list of StudentTutoringEntity, and
 * createRequest ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.StudentTutoringEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取学生所在的辅导班信息
 */
public class GetStudentTutoringClassRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        return getStudentTutoringClass();
    }

    public Request2 getStudentTutoringClass() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "group.tutoringclass.getstudenttutoringclass");
        TypeToken token = new TypeToken<List<StudentTutoringEntity>>() {
        };
        return new ReaderResult<List<StudentTutoringEntity>>(token).postEdu(map);
    }
}
