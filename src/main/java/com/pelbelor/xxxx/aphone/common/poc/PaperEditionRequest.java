/*
 * Fetches the full list of exam paper editions with no filters. The map holds only op_path, and
 * the reply is decoded as a list of ExamPaperVersionEntity. create ignores any arguments, so
 * callers may pass none.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperEditionRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        return getPaperEdition();
    }

    public Request2 getPaperEdition() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("op_path", "resource.paper.getpaperedition");
        TypeToken typeToken = new TypeToken<List<ExamPaperVersionEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
