/*
 * Fetches the detail of one reading book course by course_id through postEdu, read as a
 * ReadingBookCourseDetailEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReadingBookCourseDetailEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class ReadingBookCourseDetailRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects a single Integer course id. A missing argument throws
        // ArrayIndexOutOfBoundsException, and a null throws NullPointerException on unboxing.
        return buildReadingBookCourseDetailRequest((int) params[0]);
    }

    public ApiRequest buildReadingBookCourseDetailRequest(int course_id) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("course_id", course_id);
        data.put("op_path", "resource.digitalbook.getreadingbookcoursedetail");


        // The anonymous TypeToken subclass keeps the target type available at runtime for the
        // generic ReaderResult.
        ReaderResult<ReadingBookCourseDetailEntity> readerResult = new ReaderResult(new TypeToken<ReadingBookCourseDetailEntity>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
