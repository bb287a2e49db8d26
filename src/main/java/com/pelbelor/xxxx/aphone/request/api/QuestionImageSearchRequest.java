/*
 * Searches for questions that match text taken from an image, answered as a list of
 * OneDirectoryUnderQuestioniEntity. execute passes its first argument to the static builder, which
 * posts it through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 图片搜题
 */
public class QuestionImageSearchRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return searchQuestionByImageContent((String) params[0]);
    }

    public static Request2 searchQuestionByImageContent(String content) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("op_path", "learningres.questioninfo.searchquestionbyimagecontent");
        // The content string is sent as is. Nothing here checks it for null or emptiness.
        reqMap.put("content", content);
        TypeToken<List<OneDirectoryUnderQuestioniEntity>> typeToken = new TypeToken<List<OneDirectoryUnderQuestioniEntity>>() {
        };
        ReaderResult<List<OneDirectoryUnderQuestioniEntity>> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postResource(reqMap);
    }
}
