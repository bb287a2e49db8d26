/*
 * Submits sentence homework from an AbcHomeworkResultEntity. It sends the same op_path as the
 * read-result submitter but has no picture_book_type entry, and create takes the entity as its
 * only argument.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class AbcSentenceHomeworkSubmitRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        return submitSentenceHomework((AbcHomeworkResultEntity) objects[0]);
    }

    public Request2 submitSentenceHomework(AbcHomeworkResultEntity resultEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "exercise.shomework.submithomeworkabcsentence");
        params.put("type", resultEntity.type);
        params.put("homework_id", resultEntity.homework_id);
        params.put("book_id", resultEntity.book_id);
        params.put("score", resultEntity.score);
        params.put("spend_time", resultEntity.spend_time);
        params.put("sentence_result", resultEntity.sentence_result);
        params.put("homework_item_type", resultEntity.homework_item_type);

        // The anonymous subclass is how Gson's TypeToken records a generic type. Here that type is
        // just Object, so no entity class is named for the reply.
        TypeToken<Object> type = new TypeToken<Object>() {};
        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
