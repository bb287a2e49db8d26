/*
 * Builds a POST request for the catalog list of one book, keyed by book_id, and parses the reply
 * into a single CourseEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 背单词课程列表
 */

public class BookCatalogListRequest extends RequestFactory {


    public static Request2 getBookCatalogList(int bookId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("book_id", bookId);
        httpParams.put("op_path", "resource/book/getwordlearningcataloglist");
        // The empty anonymous subclass is what lets a Gson TypeToken capture its target type at
        // runtime; a plain TypeToken instance could not carry it.
        ReaderResult<CourseEntity> objectReaderResult = new ReaderResult<>(new TypeToken<CourseEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Takes one Integer, the book id; anything else in objects[0] fails the cast.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getBookCatalogList((int) objects[0]);
    }

}
