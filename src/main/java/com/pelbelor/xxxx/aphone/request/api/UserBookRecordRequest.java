/*
 * Requests the user's book records for a grade and volume and reads them as a list of
 * BookRecordEntity. build casts its only argument to BookRecordReqEntity, and the static
 * getUserBookRecord posts through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookRecordEntity;
import com.pelbelor.xxxx.aphone.entity.BookRecordReqEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释：获取用户课本记录
 */

public class UserBookRecordRequest extends BaseRequest {

    public static Request2 getUserBookRecord(BookRecordReqEntity book_request) {
        HashMap<String, Object> params = new HashMap<>();
        // Only grade_id and volume are read from book_request, which must not be null.
        params.put("grade_id", book_request.grade_id);
        params.put("volume", book_request.volume);
        params.put("op_path", "resource.book.getuserbookrecord");
        TypeToken<List<BookRecordEntity>> typeToken = new TypeToken<List<BookRecordEntity>>() {
        };
        ReaderResult<List<BookRecordEntity>> readerResult = new ReaderResult<List<BookRecordEntity>>(typeToken);
        return readerResult.postEdu(params);
    }

    @Override
    public Request2 build(Object... params) {
        return getUserBookRecord((BookRecordReqEntity) params[0]);
    }
}
