/*
 * Submits a handwritten homework by id through postHomework; only the outcome of the call matters,
 * so the reply is read as a plain Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释： 提交手写作业
 */

public class SubmitHandwrittenWorkRequest extends BaseRequest {
    public static Request2 submitHandwrittenWork(int homeworkId) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("homework_id", homeworkId);
        args.put("op_path", "exercise.shomework.submithandwrittenworkresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postHomework(args);
    }

    @Override
    public Request2 build(Object... params) {
        // params[0] must be a boxed Integer homework id; a null or a Long throws on the cast.
        return submitHandwrittenWork((int) params[0]);
    }
}
