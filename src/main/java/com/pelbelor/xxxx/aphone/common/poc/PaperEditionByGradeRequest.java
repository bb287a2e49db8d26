/*
 * Lists the exam paper editions available for a subject and grade, decoded as a list of
 * ExamPaperVersionEntity, the same entity the unfiltered edition request uses. create forwards two
 * positional Integer arguments to an instance method.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperEditionByGradeRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Subject id comes first and grade id second, and both are sent as given.
        return getPaperEditionByGradeId((int) params[0], (int) params[1]);
    }

    public Request2 getPaperEditionByGradeId(int subject_id, int grade_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("subject_id", subject_id);
        requestParams.put("grade_id", grade_id);
        requestParams.put("op_path", "resource.paper.getpapereditionbygradeid");
        TypeToken typeToken = new TypeToken<List<ExamPaperVersionEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
