/*
 * Lists the grades that have exam papers, filtered by business id, paper type and subject, decoded
 * as a list of GradePeriodEntity. create passes three positional Integer arguments to an instance
 * method.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.GradePeriodEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperGradeListRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Order is business id, paper type, subject id.
        return getPaperGradeList((int) params[0], (int) params[1], (int) params[2]);
    }

    public Request2 getPaperGradeList(int business_id, int paper_type, int subject_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("business_id", business_id);
        // The paper_type argument goes out under the plain key type.
        requestParams.put("type", paper_type);
        requestParams.put("subject_id", subject_id);
        requestParams.put("op_path", "resource.paper.getpapergradelist");
        TypeToken typeToken = new TypeToken<List<GradePeriodEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
