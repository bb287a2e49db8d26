/*
 * Fetches a word PK user for a book, typed as SubmitPKResultEntity and posted through postPay. The
 * subject type is mapped into picture_book_type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 获取单词PK 挑战用户
 */

public class WordPkUserRequest extends AbsRequest {
    @Override
    public Request2 create(Object... objects) {
        // objects[0] is cast to Integer rather than unboxed, so a null book id passes through to
        // the map. objects[1] must be a non-null Integer.
        return fetchWordPkUser((Integer) objects[0],(int) objects[1]);
    }

    public static Request2 fetchWordPkUser(Integer book_id,int subject_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subject_type));
        params.put("op_path", "abctime.book.getwordpkuser");

        TypeToken<SubmitPKResultEntity> type = new TypeToken<SubmitPKResultEntity>() {
        };

        Request2 request = new ReaderResult(type).postPay(params);
        return request;
    }
}
