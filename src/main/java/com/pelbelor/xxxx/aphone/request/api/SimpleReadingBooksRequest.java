/*
 * Fetches one page of simple reading books for a grade: createRequest casts grade id, page number
 * and page size in that order, and getSimpleReadingBooks posts them through postEdu, expecting a
 * list of SimpleReadingBookEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.SimpleReadingBookEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * @Description:获取暑假书籍列表
 */
public class SimpleReadingBooksRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getSimpleReadingBooks((Integer) objects[0], (Integer) objects[1], (Integer) objects[2]);
    }

    public Request2 getSimpleReadingBooks(int gradeId, int page_no, int page_size) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        // page_no and page_size go out unchanged; nothing here checks them for zero or negative
        // values.
        params.put("page_no", page_no);
        params.put("page_size", page_size);
        params.put("op_path", "resource.digitalbook.getsimplereadingbooks");

        TypeToken<List<SimpleReadingBookEntity>> typeToken = new TypeToken<List<SimpleReadingBookEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
