/*
 * Builds the request for one page of notification messages of a given type, sent through
 * postMessage and parsed as a list of MessageEn. The caller supplies a marker value and the
 * message type, while type and page size are fixed. The marker is sent as add_time.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取消息信息
 */
public class MessageListRequest2 extends RequestFactory {
    /**
     * Every request asks for exactly this many messages per page.
     */
    public static final int pageSize = 20;   //每页的个数
    public static Request2 getMessageList(int messageId, int messageType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("message_type", messageType);
        body.put("type", 2);
        // The messageId argument is sent under add_time, so callers pass the value the server
        // pages by, not a message key.
        body.put("add_time", messageId);
        body.put("page_size", pageSize);
        body.put("op_path", "message.notify.getmessage");
        TypeToken<List<MessageEn>> token = new TypeToken<List<MessageEn>>() {};
        return new ReaderResult<List<MessageEn>>(token).postMessage(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Both params must be boxed Integers: the add_time marker first, then the message type.
        int messageId = (int) params[0];
        int messageType = (int) params[1];
        return getMessageList(messageId, messageType);
    }
}
