/*
 * Lists the provinces that have exam papers for a business id, subject and grade, decoded as a
 * list of ExamPaperProvinceEntity. create passes three positional Integer arguments to an instance
 * method.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperProvinceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperProvinceListRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Order is business id, subject id, grade id; the second slot differs from
        // PaperGradeListRequest, where it holds the paper type.
        return getPaperProvinceByGradeId((int) params[0], (int) params[1], (int) params[2]);
    }

    public Request2 getPaperProvinceByGradeId(int business_id, int subject_id, int grade_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("business_id", business_id);
        requestParams.put("subject_id", subject_id);
        requestParams.put("grade_id", grade_id);
        requestParams.put("op_path", "resource.paper.getpaperprovincebygradeid");
        TypeToken typeToken = new TypeToken<List<ExamPaperProvinceEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
