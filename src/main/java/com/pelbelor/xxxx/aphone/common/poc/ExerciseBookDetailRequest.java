/*
 * Fetches the detail info for one exercise book through postQK, decoding an
 * ExerciseBookDetailInfoEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class ExerciseBookDetailRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be an Integer book id.
        return build((int) params[0]);
    }

    /**
     * Unlike the other builders here, build is an instance method, so it is reached through
     * createRequest or an instance rather than statically.
     */
    public Request2 build(int bookId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("book_id", bookId);
        req.put("op_path", "exercisebook.book.getexercisebookdetailinfo");
        TypeToken<ExerciseBookDetailInfoEntity> type = new TypeToken<ExerciseBookDetailInfoEntity>() {
        };
        return new ReaderResult<ExerciseBookDetailInfoEntity>(type).postQK(req);
    }
}
