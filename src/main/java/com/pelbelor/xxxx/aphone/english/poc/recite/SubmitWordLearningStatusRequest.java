/*
 * Builds a POST request that reports the learning status of one word in a book catalog. It also
 * sends a flag asking that the word be added to the glossary automatically, and the reply is
 * parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 单词学习情况提交
 */

public class SubmitWordLearningStatusRequest extends RequestFactory {


    public static Request2 submitWordLearningStatus(int bookId, int catalogId, int wordResourceId,int learningStatus,int ifAutoAddInGlossary) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("book_id", bookId);
        httpParams.put("catalog_id", catalogId);
        httpParams.put("word_resource_id", wordResourceId);
        httpParams.put("learning_status", learningStatus);
        // The flag is an int, not a boolean, so the caller must pass whatever integer values the
        // server expects.
        httpParams.put("if_auto_add_in_glossary", ifAutoAddInGlossary);
        httpParams.put("op_path", "wordlearning/status/submitwordlearningstatus");
        ReaderResult<Object> objectReaderResult = new ReaderResult<>(new TypeToken<Object>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Five Integer values, in the order bookId, catalogId, wordResourceId, learningStatus,
     * ifAutoAddInGlossary; a wrong type or null in any slot throws on the cast.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return submitWordLearningStatus((int)objects[0],(int) objects[1],(int) objects[2],(int) objects[3],(int) objects[4]);
    }

}
