/*
 * Fetches one page of messages of a given type as StudentMessageEntity items through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentMessageEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 消息列表
 */

public class MessageListRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // Both arguments must be boxed Integers: the message type first, then the page number.
        return fetchMessageList((int)objects[0], (int) objects[1]);
    }

    public static Request2 fetchMessageList(int type, int page_no) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page_no", page_no);
        // Page size is fixed at 20, so page_no alone selects which slice is returned.
        params.put("page_size", 20);
        params.put("op_path", "mall.gift.getmessagelist");

        TypeToken<List<StudentMessageEntity>> type2 = new TypeToken<List<StudentMessageEntity>>() {
        };

        Request2 request = new ReaderResult(type2).postEdu(params);
        return request;
    }

}
