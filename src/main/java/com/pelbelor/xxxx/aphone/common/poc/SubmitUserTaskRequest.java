/*
 * Submits a user task with one operation type and reads the reply as plain Object; create takes
 * that type as its single Integer argument.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitUserTaskRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        return submitUserTask((int) params[0]);
    }

    /**
     * op_type is not checked here, so any int reaches the server.
     */
    public Request2 submitUserTask(int op_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_type", op_type);
        params.put("op_path", "squirrel/punch/submitusertask");
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
