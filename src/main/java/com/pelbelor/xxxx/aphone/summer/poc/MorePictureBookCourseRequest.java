/*
 * Fetches a page of picture book courses for a series type. Page number, page size and series type
 * are posted through postEdu, and the reply is decoded as a list of CourseEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class MorePictureBookCourseRequest extends BaseRequest {

    public static Request2 getMorePictureBookCourse(int pageNo, int pageSize, int seriesType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("series_type", seriesType);
        params.put("op_path", "course.study.getmorepicturebookcourse");

        TypeToken<List<CourseEntity>> typeToken = new TypeToken<List<CourseEntity>>() {
        };
        return new ReaderResult<List<CourseEntity>>(typeToken).postEdu(params);

    }


    @Override
    public Request2 createRequest(Object... objects) {
        // The objects must be page number, page size, then series type, each an Integer; a
        // different order silently sends the wrong values.
        return getMorePictureBookCourse((int) objects[0], (int) objects[1], (int) objects[2]);
    }
}
