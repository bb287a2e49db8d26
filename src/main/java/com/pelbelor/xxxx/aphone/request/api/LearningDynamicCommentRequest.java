/*
 * Submits a comment on a learning dynamic record: create takes the record id and the comment text
 * and posts them with op_path through postEdu, expecting an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 学习动态写评论
 */
public class LearningDynamicCommentRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // objects[0] must be a boxed Integer, and objects[1] a String or null.
        return submitDynamicComment((int) objects[0], (String) objects[1]);
    }

    public Request2 submitDynamicComment(int dynamics_record_id, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamics_record_id", dynamics_record_id);
        map.put("content", content);
        map.put("op_path", "learningdynamic.submitlearningdynamiccomment");

        TypeToken<Object> type = new TypeToken<Object>() {};

        Request2 request = new ReaderResult(type).postEdu(map);
        return request;
    }

}
