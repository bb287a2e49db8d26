/*
 * Builds the request that answers a class message. handleClassMessage sends the message id, a
 * result code and a reason, with id_type fixed at 1 and subject_id fixed to English, through
 * postEdu. The response is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 消息处理请求类
 */
public class ClassMessageHandleRequest extends BaseRequestApi {
    /**
     * @param messageId 消息Id
     * @param reason    原因
     * @return 请求
     */
    public static Request2 handleClassMessage(int messageId, int result, String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("message_id", messageId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("id_type", 1);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "group.classmanage.dowithmessage");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Arguments must be (Integer, Integer, String); a null in either int slot throws
        // NullPointerException on unboxing.
        return handleClassMessage((int) params[0], (int) params[1], (String) params[2]);
    }
}
