/*
 * Builds a POST request, sent through ReaderResult.postEdu, for the picture book list and parses
 * the reply as a list of WysBookEntity. buildRequest ignores its arguments, and no subject id is
 * sent.
 */
package com.pelbelor.xxxx.aphone.english.poc.wys;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.wys.WysBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 获取绘本列表
 */

public class GetWyBookListApi extends BaseRequest {

    public GetWyBookListApi() {
        super();
    }

    @Override
    public Request2 buildRequest(Object... o) {
        return getWyBookList();
    }

    public Request2 getWyBookList(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("op_path", "pay.wybook.getwybooklist");
        // A list token, so the parsed result is a List<WysBookEntity> and never a single entity.
        TypeToken token = new TypeToken<List<WysBookEntity>>(){};
        return new ReaderResult<List<WysBookEntity>>(token) {
        }.postEdu(params);
    }
}
