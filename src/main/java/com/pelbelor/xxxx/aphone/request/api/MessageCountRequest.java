/*
 * Builds the request for the student message count. getMessageCount sends only its op_path through
 * postEdu and expects one StudentMessageCountEntity; createRequest ignores its arguments and calls
 * it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentMessageCountEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 读取消息数量
 */
public class MessageCountRequest extends BaseRequestApi {
    public static Request2 getMessageCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "group.classmanage.getmessagecount");
        TypeToken type = new TypeToken<StudentMessageCountEntity>() {
        };
        return new ReaderResult<StudentMessageCountEntity>(type).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getMessageCount();
    }
}
