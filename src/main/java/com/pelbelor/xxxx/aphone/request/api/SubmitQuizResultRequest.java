/*
 * Submits a quiz result for a book through ReaderResult.postEdu and decodes the reply as
 * ReadSubmitResponseEntity. createRequest takes the ABCTimeQuizResultEntity and a subject type,
 * and buildRequest copies four entity fields into the map and adds the mapped picture_book_type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ReadSubmitResponseEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SubmitQuizResultRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        ABCTimeQuizResultEntity entity = (ABCTimeQuizResultEntity) args[0];
        int subjectType = (int) args[1];
        return buildRequest(entity, subjectType);
    }

    public Request2 buildRequest(ABCTimeQuizResultEntity quizResultEntity, int subjectType) {
        HashMap<String, Object> params = new HashMap<>();
        // A null entity throws NullPointerException here. Its fields are copied as they are, with
        // no check on score or spend_time.
        params.put("book_id", quizResultEntity.book_id);
        params.put("score", quizResultEntity.score);
        params.put("user_answer", quizResultEntity.user_answer);
        params.put("spend_time", quizResultEntity.spend_time);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("op_path", "abctime.book.submitquizresult");
        return new ReaderResult(ReadSubmitResponseEntity.class)
                .postEdu(params);
    }
}
