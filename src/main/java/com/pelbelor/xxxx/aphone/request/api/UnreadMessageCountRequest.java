/*
 * Asks for the unread message count: createRequest ignores its arguments, only op_path is posted,
 * through postMessage rather than postEdu, and the reply is typed as the nested
 * MessageEn.MsgReadInfo.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 获取未读消息数
 */
public class UnreadMessageCountRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getUnreadMessageCount();
    }

    public static Request2 getUnreadMessageCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("op_path", "message.notify.getunreadmessagecount");
        TypeToken<MessageEn.MsgReadInfo> typeToken = new TypeToken<MessageEn.MsgReadInfo>() {
        };
        return new ReaderResult<>(typeToken).postMessage(params);
    }
}
