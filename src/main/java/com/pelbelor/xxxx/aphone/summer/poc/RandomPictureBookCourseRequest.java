/*
 * Requests a random picture book course for a grade, volume and type. These are posted with the
 * operation path through postEdu, and the reply is decoded as a single CourseSerieEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class RandomPictureBookCourseRequest extends BaseRequest {

    public static Request2 getPictureBookRandomCourse(int gradeId, int volume, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("type", type);
        params.put("op_path", "course.study.getpicturebookrandomcourse");

        // The parameters match DubHomeListRequest, but here the reply is one CourseSerieEntity
        // instead of a list.
        TypeToken<CourseSerieEntity> typeToken = new TypeToken<CourseSerieEntity>() {
        };
        return new ReaderResult<CourseSerieEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Expects three Integers: grade, volume, type.
        return getPictureBookRandomCourse((int) objects[0], (int) objects[1], (int) objects[2]);
    }
}
