/*
 * Builds a POST request that records the last learning module reached in a book catalog, sending
 * the book, catalog and module ids. The reply is parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 提交当前模块
 */

public class SubmitWordLearningInfoRequest extends RequestFactory {


    public static Request2 submitWordLearningInfo(int bookId, int catalogId, int lastLearningModule) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("book_id", bookId);
        httpParams.put("catalog_id", catalogId);
        httpParams.put("last_learning_module", lastLearningModule);
        httpParams.put("op_path", "wordlearning/info/submitwordlearninginfo");
        ReaderResult<Object> objectReaderResult = new ReaderResult<>(new TypeToken<Object>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Order is bookId, catalogId, lastLearningModule, each a boxed Integer. A Long or null in any
     * slot throws before any request is built.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return submitWordLearningInfo((int)objects[0],(int) objects[1],(int) objects[2]);
    }

}
