/*
 * Asks for random courses of one subject and series through postEdu and parses the reply as a list
 * of BookCoursesEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.book;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.BookCoursesEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class RandomCoursesRequest extends BaseRequest{
    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] is the subject id and objects[1] the series id, both Integers, passed in that
        // order.
        return build( (int) objects[0], (int) objects[1]);
    }

    public static Request2 build(int subjectId, int SeriesId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("subject_id", subjectId);
        params.put("series_id", SeriesId);
        params.put("op_path", "koreabook.book.getrandomcourses");

        TypeToken<List<BookCoursesEntity>> typeToken = new TypeToken<List<BookCoursesEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
