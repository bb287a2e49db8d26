/*
 * Marks a set of notification messages as read by sending their ids through postMessage. The reply
 * is parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 已读消息
 */
public class ReadMessageRequest extends RequestFactory {
    public static Request2 readMessage(int[] ids) {
        HashMap<String, Object> body = new HashMap<>();
        // The int array is put into the body as-is, so an empty array sends an empty id list.
        body.put("ids", ids);
        body.put("op_path", "message.notify.readmessage");
        TypeToken<Object> token = new TypeToken<Object>() {};
        return new ReaderResult<Object>(token).postMessage(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be an int[], not an Integer[] or a List.
        int[] ids = (int[]) params[0];
        return readMessage(ids);
    }
}
