/*
 * Fetches the reading book courses that belong to one book, read as a list of
 * ReadingBookCourseEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookCourseEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class ReadingBookCoursesRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        return buildReadingBookCoursesRequest((int) params[0]);
    }

    public ApiRequest buildReadingBookCoursesRequest(int book_id) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("book_id", book_id);
        data.put("op_path", "resource.digitalbook.getreadingbookcoursesbybookid");

        // A TypeToken subclass is used instead of a class literal; a class literal would lose the
        // element type of List<ReadingBookCourseEntity> to erasure.
        ReaderResult<List<ReadingBookCourseEntity>> readerResult = new ReaderResult(new TypeToken<List<ReadingBookCourseEntity>>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
