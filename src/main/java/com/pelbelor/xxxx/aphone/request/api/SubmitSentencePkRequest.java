/*
 * Submits a sentence PK result for a picture book: createRequest takes a SubmitEntity and a
 * picture book type int, and submitSentencePkResult sends the book id, win flag, score, record id,
 * spend time and sentence result through postEdu with an untyped reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class SubmitSentencePkRequest extends RequestApi {


    @Override
    public Request2 createRequest(Object... objects) {
        return submitSentencePkResult((SubmitEntity) objects[0], (int) objects[1]);
    }

    public Request2 submitSentencePkResult(SubmitEntity entity, int picBookType) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", entity.book_id);
        params.put("if_win", entity.if_win);
        params.put("score", entity.score);
        params.put("pk_record_id", entity.pk_record_id);
        params.put("spend_time", entity.spend_time);
        params.put("sentence_result", entity.sentence_result);
        // picBookType is converted by AbcTimeHelper.mapSubjectType, the same mapping
        // SubmitAbcHomeworkRequest applies to its subject, before being sent.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(picBookType));
        params.put("op_path", "abctime.book.submitsentencepkresult");

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
