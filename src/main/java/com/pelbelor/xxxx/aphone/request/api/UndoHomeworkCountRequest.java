/*
 * Fetches the undo-homework counts as one AllHomeworkCountEntity through postEdu. create takes no
 * arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AllHomeworkCountEntity;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class UndoHomeworkCountRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        return fetchUndoHomeworkCount();
    }

    public Request2 fetchUndoHomeworkCount() {
        HashMap<String, Object> params = new HashMap<>();
        // subject_id is fixed at 0 rather than supplied by the caller, so every call sends the
        // same map.
        params.put("subject_id", 0);
        params.put("op_path", "exercise.shomework.getundohomeworknuminfo");

        TypeToken<AllHomeworkCountEntity> type = new TypeToken<AllHomeworkCountEntity>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
