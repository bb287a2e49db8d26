/*
 * Builds the request that submits a read-text result for a homework lesson. submitReadTextResult
 * sends homework id, lesson id and an if_finish flag through postHomework, with the response typed
 * as Object. createRequest passes its three Integer arguments in that order.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

public class SubmitReadTextResultRequest extends BaseRequestApi {
    /**
     * @param homeworkId 作业Id
     * @param lessonId   课程Id
     * @param ifFinish   是否完成
     * @return 请求
     */
    public static Request2 submitReadTextResult(int homeworkId, int lessonId, int ifFinish) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("homework_id", homeworkId);
        params.put("lesson_id", lessonId);
        params.put("if_finish", ifFinish);
        params.put("op_path", "exercise.shomework.submitreadtextresult");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postHomework(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return submitReadTextResult((int) params[0], (int) params[1], (int) params[2]);
    }
}
