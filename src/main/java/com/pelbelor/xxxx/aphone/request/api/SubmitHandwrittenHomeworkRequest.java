/*
 * Submits the handwritten result of one homework by id through ReaderResult.postEdu and decodes
 * the response as a plain Object. Only the homework id and op_path are sent, and createRequest
 * needs a boxed Integer in args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SubmitHandwrittenHomeworkRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        int homeworkId = (int) args[0];
        return buildRequest(homeworkId);
    }

    public Request2 buildRequest(int homeworkId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "exercise.shomework.submitnewhomeworkhandwrittenresult");
        params.put("homework_id", homeworkId);
        TypeToken<Object> tt = new TypeToken<Object>() {
        };
        return new ReaderResult(tt).postEdu(params);
    }
}
