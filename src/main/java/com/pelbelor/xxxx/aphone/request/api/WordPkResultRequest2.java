/*
 * Submits a word PK match result through postEdu and parses the reply as a plain Object. Most
 * fields are copied from the SubmitEntity unchanged. The subject type is first passed through
 * AbcTimeHelper.mapSubjectType, and the mapped value is sent as picture_book_type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交单词pk结果
 */
public class WordPkResultRequest2 extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a SubmitEntity and params[1] a boxed Integer subject type.
        SubmitEntity submitEntity = (SubmitEntity) params[0];
        int subjectType = (int) params[1];
        return submitWordPkResult(submitEntity, subjectType);
    }

    /**
     * 提交pk结果
     */
    public Request2 submitWordPkResult(SubmitEntity submitEntity, int subjectType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", submitEntity.book_id);
        params.put("if_win", submitEntity.if_win);
        params.put("score", submitEntity.score);
        params.put("be_pk_score", submitEntity.be_pk_score);
        params.put("pk_record_id", submitEntity.pk_record_id);
        params.put("user_answer", submitEntity.user_answer);
        params.put("spend_time", submitEntity.spend_time);
        // The caller's subjectType is not sent directly; only the value returned by mapSubjectType
        // reaches the body.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("op_path", "abctime.book.submitwordpkresult");
        TypeToken type = new TypeToken<Object>() {};
        return new ReaderResult<>(type).postEdu(params);
    }
}
