/*
 * Builds the paper term request with only an op_path. build ignores its arguments and delegates to
 * buildPaperTermRequest, which callers can invoke directly without varargs. The response is typed
 * as a list of PaperVolumeEntity via postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperVolumeEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperTermRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {

        return buildPaperTermRequest();
    }

    public Request2 buildPaperTermRequest(){

        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.paper.getpaperterm");
        TypeToken<List<PaperVolumeEntity>> typeToken = new TypeToken<List<PaperVolumeEntity>>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
