/*
 * Builds the famous school paper list request from a FamousPaperReq. build casts its first
 * argument and delegates to buildFamousPaperRequest, which callers holding a typed request can
 * call directly. The request's fields are copied under keys of the same names, and the response is
 * typed as a list of FamousPaperEntity through postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperReq;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class FamousPaperListRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {

        // A first argument that is not a FamousPaperReq throws ClassCastException here.
        return buildFamousPaperRequest((FamousPaperReq)objects[0]);
    }

    public Request2 buildFamousPaperRequest(FamousPaperReq request){
        HashMap<String, Object> params = new HashMap<>();

        params.put("grade_id", request.grade_id);
        params.put("page_no", request.page_no);
        params.put("page_size", request.page_size);

        params.put("paper_type", request.paper_type);
        params.put("province_code", request.province_code);
        params.put("subject_id", request.subject_id);

        params.put("term", request.term);
        params.put("paper_edition_id", request.paper_edition_id);

        params.put("op_path", "resource.paper.getfamousschoolpaperlist");
        TypeToken<List<FamousPaperEntity>> typeToken = new TypeToken<List<FamousPaperEntity>>() {
        };
        Request2 request2 = new ReaderResult(typeToken).postEdu(params);
        return request2;
    }
}
