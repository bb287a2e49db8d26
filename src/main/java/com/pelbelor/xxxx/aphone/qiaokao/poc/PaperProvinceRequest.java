/*
 * Builds the paper province request, which carries only its op_path. Arguments are ignored, and
 * the response is typed as a list of PaperAreaTypeEntity via ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperAreaTypeEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperProvinceRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.paper.getpaperprovince");
        TypeToken<List<PaperAreaTypeEntity>> typeToken = new TypeToken<List<PaperAreaTypeEntity>>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
