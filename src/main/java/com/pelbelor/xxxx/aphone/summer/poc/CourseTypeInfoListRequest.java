/*
 * Builds a paged course-type info query filtered by edition, grade, volume and subject. It posts
 * the query through postEdu and gets back a list of CourseTypeInfoEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.CourseTypeInfoEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class CourseTypeInfoListRequest extends BaseRequest {

    /**
     * Unlike the dub requests, subjectId here comes from the caller instead of being fixed to
     * English. Each argument is sent under the snake_case form of its own name.
     */
    public static Request2 getCourseTypeInfoList(int editionId, int gradeId, int volume, int subjectId, int pageNo, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("edition_id", editionId);
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("subject_id", subjectId);
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("op_path", "course.study.getcoursetypeinfolist");

        TypeToken<List<CourseTypeInfoEntity>> typeToken = new TypeToken<List<CourseTypeInfoEntity>>() {
        };
        return new ReaderResult<List<CourseTypeInfoEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Six Integers are expected in this order: edition, grade, volume, subject, page number,
        // page size.
        return getCourseTypeInfoList((int) objects[0], (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4], (int) objects[5]);
    }
}
