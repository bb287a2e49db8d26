/*
 * Builds a request listing learning resources for a subject and type from a
 * ReqAssignTopInfoEntity. It fetches one fixed page, types the reply as a List of
 * AssignmentTopInfoEntity, and posts through ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AssignmentTopInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReqAssignTopInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class LearningResListRequest
    extends BaseRequest {
    public static Request2 buildLearningResList(ReqAssignTopInfoEntity request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_type", request.book_type);
        map.put("exercise_type", request.exercise_type);
        map.put("grade", request.grade);
        // Paging is not taken from the request: page index 0 and a size of 200 are always sent, so
        // callers cannot ask for another page through this builder.
        map.put("page_no", 0);
        map.put("page_size", 200);
        map.put("subject_id", request.subject_id);
        map.put("type", request.type);
        // The key is spelled volumn here, matching the field on ReqAssignTopInfoEntity, while
        // other requests in this package send volume.
        map.put("volumn", request.volumn);
        map.put("edition_id", request.edition_id);
        map.put("platform", request.platform);
        map.put("op_path", "learningres.learningresinfo.getlearningreslistbysubjectandtype");
        TypeToken<List<AssignmentTopInfoEntity>> typeToken = new TypeToken<List<AssignmentTopInfoEntity>>() {
        };
        return new ReaderResult<>(typeToken).postQK(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a ReqAssignTopInfoEntity. A null argument causes a
        // NullPointerException when its first field is read.
        return buildLearningResList((ReqAssignTopInfoEntity) objects[0]);
    }
}
