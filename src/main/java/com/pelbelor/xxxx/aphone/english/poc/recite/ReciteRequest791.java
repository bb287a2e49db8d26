/*
 * Builds the request for one unit's word list. The catalog id and op_path go into a parameter map,
 * which ReaderResult.postEdu sends, reading the reply as a list of ReciteWordEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 单元单词列表（背单词）
 */

public class ReciteRequest791 extends RequestFactory {

    /**
     * The whole word list of one unit (catalog) of the word-learning book.
     */
    public static Request2 getCatalogWordList(int catalogId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("catalog_id", catalogId);
        httpParams.put("op_path", "wordlearning.word.getcatalogwordlist");
        // The anonymous TypeToken subclass keeps the generic List type at runtime for parsing.
        ReaderResult<List<ReciteWordEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<ReciteWordEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The catalog id must be the first argument. An empty array, a null or a non-Integer value
        // throws here.
        return getCatalogWordList((int) objects[0]);
    }

}
