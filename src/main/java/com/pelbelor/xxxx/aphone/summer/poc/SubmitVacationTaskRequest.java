/*
 * Submits a vacation task result. Business id 5, the score, the subject id and the task id are
 * posted with the operation path through postEdu, and the reply is decoded as an untyped Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitVacationTaskRequest extends BaseRequest {

    public static Request2 submitVacationTask(int score, int subjectId,int taskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("score", score);
        params.put("subject_id", subjectId);
        params.put("task_id", taskId);
        params.put("op_path", "vacation.submitvacationtask");

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Order is score, subject id, task id, and all three must be Integers.
        return submitVacationTask((int) objects[0],(int) objects[1],(int) objects[2]);
    }
}
