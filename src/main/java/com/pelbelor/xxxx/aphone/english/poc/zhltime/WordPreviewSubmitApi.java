/*
 * Sends a finished word preview to the server as a POST request through ReaderResult.postEdu and
 * parses the reply as a WordPreviewRsponseEntity. The caller fills a WordPreviewResultEntity, and
 * its six fields are copied one to one into the request parameters.
 */
package com.pelbelor.xxxx.aphone.english.poc.zhltime;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.WordPreviewResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.WordPreviewRsponseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 前置单词提交
 */

public class WordPreviewSubmitApi extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... o) {
        // The first argument must be a WordPreviewResultEntity; a null one fails with
        // NullPointerException when its fields are read.
        return submitWordResult((WordPreviewResultEntity)o[0]);
    }

    public Request2 submitWordResult(WordPreviewResultEntity entity){
        HashMap<String,Object> params = new HashMap<>();
        params.put("book_id",entity.book_id);
        params.put("picture_book_type",entity.picture_book_type);
        params.put("score",entity.score);
        params.put("spend_time",entity.spend_time);
        params.put("subject_id",entity.subject_id);
        // word_result goes into the map as the field holds it; any encoding is left to the request
        // layer.
        params.put("word_result",entity.word_result);

        params.put("op_path", "abctime.book.submitwordresult");
        TypeToken token = new TypeToken<WordPreviewRsponseEntity>(){};
        return new ReaderResult<>(token).postEdu(params);
    }

}
