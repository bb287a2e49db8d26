/*
 * Builds a request for the module question information of one learning resource, identified only
 * by its id. The reply is typed as a List of RspExamContent, and the map is posted through
 * ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RspExamContent;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class LearningResModuleQuesRequest
    extends BaseRequest {
    /**
     * No subject_id is sent, unlike ExamContentRequest, which returns the same list type for a
     * resource id plus a subject.
     */
    public static Request2 buildLearningResModuleQues(int learning_res_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("learning_res_id", learning_res_id);
        map.put("op_path", "learningres.learningresinfo.getlearningresmodulequesinfobyresid");
        TypeToken<List<RspExamContent>> typeToken = new TypeToken<List<RspExamContent>>() {
        };
        return new ReaderResult<>(typeToken).postQK(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a boxed Integer; a null throws NullPointerException on unboxing.
        return buildLearningResModuleQues((int) objects[0]);
    }
}
