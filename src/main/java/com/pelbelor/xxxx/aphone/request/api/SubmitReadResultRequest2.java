/*
 * Builds the request that submits a picture book reading result. submitReadResult copies book id,
 * score and sentence result from a SubmitEntity, sends gradeConfig under the key type, adds the
 * mapped picture book type, and posts through postEdu, expecting one SubmitPKResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 提交阅读结果
 */
public class SubmitReadResultRequest2 extends BaseRequestApi {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    @Override
    public Request2 createRequest(Object... params) {
        // Arguments are (SubmitEntity, Integer, Integer): the first Integer is gradeConfig and the
        // second is the book type.
        return submitReadResult((SubmitEntity) params[0], (Integer) params[1], (Integer) params[2]);
    }

    public Request2 submitReadResult(SubmitEntity params2, int gradeConfig, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", params2.book_id);
        params.put("score", params2.score);
        params.put("sentence_result", params2.sentence_result);
        params.put("type", gradeConfig);
        // The type argument passes through AbcTimeHelper.mapSubjectType before it is sent, while
        // gradeConfig is sent as given.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(type));
        params.put("op_path", "abctime.book.submitreadresult");
        // It is named type2 because the int parameter already uses the name type.
        TypeToken type2 = new TypeToken<SubmitPKResultEntity>() {
        };
        return new ReaderResult<SubmitPKResultEntity>(type2).postEdu(params);
    }
}
