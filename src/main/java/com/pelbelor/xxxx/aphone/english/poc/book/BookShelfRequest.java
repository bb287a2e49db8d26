/*
 * Builds the bookshelf query. The first createRequest argument, a ReqBookSelfEntity, has its five
 * filter fields copied into a parameter map along with the op_path. ReaderResult then posts the
 * map through postEdu and parses the reply as one BookSelfEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.book;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ReqBookSelfEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class BookShelfRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a ReqBookSelfEntity; any other type throws ClassCastException here,
        // and an empty array throws ArrayIndexOutOfBoundsException.
        return build((ReqBookSelfEntity) objects[0]);
    }

    public static Request2 build(ReqBookSelfEntity bookSelfEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", bookSelfEntity.subject_id);
        params.put("series_id", bookSelfEntity.series_id);
        params.put("grade", bookSelfEntity.grade);
        params.put("if_all_period", bookSelfEntity.if_all_period);
        params.put("type", bookSelfEntity.type);
        params.put("op_path", "koreabook.book.getbookshelfnew");

        // The anonymous subclass keeps the generic type at run time so Gson can parse the reply
        // into BookSelfEntity.
        TypeToken<BookSelfEntity> token = new TypeToken<BookSelfEntity>() {
        };

        return new ReaderResult<>(token).postEdu(params);
    }
}
