/*
 * Builds a POST request that adds a word to the glossary or removes it. It sends the catalog id,
 * word resource id and status under the glossary op_path, and the reply is parsed as a plain
 * Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 添加或移除生词本
 */

public class AddOrRemoveGlossaryWordRequest extends RequestFactory {


    public static Request2 addOrRemoveGlossaryWord(int catalogId, int wordResourceId,int status) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("catalog_id", catalogId);
        httpParams.put("word_resource_id", wordResourceId);
        httpParams.put("status", status);
        httpParams.put("op_path", "wordlearning.glossary.addorremovewordinglossary");
        ReaderResult<Object> objectReaderResult = new ReaderResult<>(new TypeToken<Object>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Expects exactly three Integer values in the order catalogId, wordResourceId, status. A
     * missing value throws ArrayIndexOutOfBoundsException, and a null or non-Integer value fails
     * on unboxing or casting.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return addOrRemoveGlossaryWord((int)objects[0],(int) objects[1],(int) objects[2]);
    }

}
