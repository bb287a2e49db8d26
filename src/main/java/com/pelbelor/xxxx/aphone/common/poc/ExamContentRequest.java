/*
 * Builds a request for the exam content of one learning resource in a subject. The reply is typed
 * as a List of RspExamContent, and the map is posted through ReaderResult.postQK rather than
 * postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RspExamContent;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class ExamContentRequest
    extends BaseRequest {
    public static Request2 buildExamContent(int learning_res_id, int subject_id) {
        // Unlike LearningResModuleQuesRequest, which returns the same list type, no op_path key is
        // added here; the map holds only the two ids.
        HashMap<String, Object> map = new HashMap<>();
        map.put("learning_res_id", learning_res_id);
        map.put("subject_id", subject_id);
        TypeToken<List<RspExamContent>> typeToken = new TypeToken<List<RspExamContent>>() {
        };
        return new ReaderResult<>(typeToken).postQK(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The arguments are learning_res_id then subject_id, both boxed Integers.
        return buildExamContent((int) objects[0], (int) objects[1]);
    }
}
