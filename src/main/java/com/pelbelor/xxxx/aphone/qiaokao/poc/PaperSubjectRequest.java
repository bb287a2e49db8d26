/*
 * Builds the paper subject request with only its op_path set; build ignores its arguments and
 * types the response as a list of PaperSubjectEntity for ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperSubjectEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperSubjectRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.paper.getpapersubject");
        TypeToken<List<PaperSubjectEntity>> typeToken = new TypeToken<List<PaperSubjectEntity>>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
