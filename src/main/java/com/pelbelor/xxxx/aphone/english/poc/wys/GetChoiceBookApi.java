/*
 * Builds a POST request, sent through ReaderResult.postEdu, that asks for the recommended picture
 * book for the English subject and parses the reply as a single WysBookEntity. buildRequest
 * ignores its arguments and delegates to getChoiceBook.
 */
package com.pelbelor.xxxx.aphone.english.poc.wys;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.wys.WysBookEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 获取推荐用户绘本
 */

public class GetChoiceBookApi extends BaseRequest {


    public GetChoiceBookApi() {
        super();
    }

    @Override
    public Request2 buildRequest(Object... o) {
        return getChoiceBook();
    }

    public Request2 getChoiceBook(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "pay.wybook.getchoicebook");
        // The token names the reply type as one WysBookEntity, not the list that GetWyBookListApi
        // expects, so callers must cast the result to match.
        TypeToken token = new TypeToken<WysBookEntity>(){};
        return new ReaderResult<WysBookEntity>(token) {
        }.postEdu(params);
    }
}
