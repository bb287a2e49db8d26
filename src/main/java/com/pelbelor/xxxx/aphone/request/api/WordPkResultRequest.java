/*
 * Fetches the result of one word PK record, typed as GetPKResultEntity and posted through postEdu.
 * The subject type is converted by AbcTimeHelper.mapSubjectType into picture_book_type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.GetPKResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * abc 单词挑战 PK结果
 */
public class WordPkResultRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // Takes the record id and then the subject type, both boxed Integers.
        return fetchWordPkResult((int) objects[0], (int) objects[1]);
    }

    /**
     * An instance method, unlike the static WordPkUserRequest.fetchWordPkUser.
     */
    public Request2 fetchWordPkResult(int record_id, int subject_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", record_id);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subject_type));
        params.put("op_path", "abctime.book.getwordpkresult");

        TypeToken<GetPKResultEntity> type = new TypeToken<GetPKResultEntity>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
