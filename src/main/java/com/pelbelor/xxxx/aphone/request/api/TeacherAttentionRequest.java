/*
 * Submits a teacher attention status: create takes a ReqTeacherAttention, and its status and
 * teacher_uid go with op_path into a map posted through postQK, expecting an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqTeacherAttention;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 老师关注请求
 */

public class TeacherAttentionRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        return submitTeacherAttention((ReqTeacherAttention) objects[0]);
    }

    /**
     * Whatever status holds is sent as is; no value is checked or mapped here.
     */
    public static Request2 submitTeacherAttention(ReqTeacherAttention teacherAttention) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "taskvideo.teacherattention.submitteacherattention");
        params.put("status", teacherAttention.status);
        params.put("teacher_uid", teacherAttention.teacher_uid);

        TypeToken<Object> type = new TypeToken<Object>() {};

        Request2 request = new ReaderResult(type).postQK(params);
        return request;
    }

}
