/*
 * Builds the paper type request with only an op_path. build ignores its arguments and delegates to
 * buildPaperTypeRequest, which callers can invoke directly without varargs. The response is typed
 * as a list of PaperTypeEntity via postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperTypeEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperTypeRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {

        return buildPaperTypeRequest();
    }

    public Request2 buildPaperTypeRequest(){

        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.paper.getpapertype");
        TypeToken<List<PaperTypeEntity>> typeToken = new TypeToken<List<PaperTypeEntity>>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
