/*
 * Submits a reading result for a book through ReaderResult.postEdu and decodes the reply as
 * ReadSubmitResponseEntity, the same type SubmitQuizResultRequest uses. createRequest takes the
 * ABCTimeReadResultEntity and a subject type, in that order.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ReadSubmitResponseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SubmitReadResultRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        ABCTimeReadResultEntity entity = (ABCTimeReadResultEntity) args[0];
        int subjectType = (int) args[1];
        return buildRequest(entity, subjectType);
    }

    public Request2 buildRequest(ABCTimeReadResultEntity readResultEntity, int subjectType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", readResultEntity.book_id);
        params.put("type", readResultEntity.type);
        params.put("score", readResultEntity.score);
        params.put("spend_time", readResultEntity.spend_time);
        // sentence_result goes into the map exactly as the entity holds it, so its format is set
        // wherever the entity is filled.
        params.put("sentence_result", readResultEntity.sentence_result);
        // subject_id is always the ENGLISH id from SubjectEnum, whatever subjectType is;
        // subjectType only feeds picture_book_type.
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("op_path", "abctime.book.submitreadresult");
        return new ReaderResult(ReadSubmitResponseEntity.class)
                .postEdu(params);
    }
}
