/*
 * Builds a POST request to the English dictionary lookup, sending the given word as "query" and
 * parsing the reply as a GetWordEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.zhltime;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 查询单词简要信息
 */

public class WordBriefApi extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... o) {
        // The word must be the first argument: with no arguments this throws
        // ArrayIndexOutOfBoundsException, and with a non-String it throws ClassCastException.
        return queryWordBrief((String)o[0]);
    }

    public Request2 queryWordBrief(String word){
        HashMap<String,Object> params = new HashMap<>();
        params.put("query", word);
        params.put("op_path", "resource.dict.en.getenwordbriefinfo");
        TypeToken token = new TypeToken<GetWordEntity>(){};
        return new ReaderResult<>(token).postEdu(params);
    }

}
