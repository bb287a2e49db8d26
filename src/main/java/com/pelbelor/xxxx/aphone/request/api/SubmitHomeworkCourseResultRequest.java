/*
 * Submits the result of a homework course module, copying the catalog, module, homework and timing
 * fields from a CourseResourceEntity into the request map.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitHomeworkCourseResultRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        return buildSubmitHomeworkCourseResultRequest((CourseResourceEntity) params[0]);
    }

    public ApiRequest buildSubmitHomeworkCourseResultRequest(CourseResourceEntity entity) {
        HashMap<String, Object> data = new HashMap<>();

        // The entity's field names differ from the keys: catalog_id, module_id and source are sent
        // as course_catalog_id, course_module_id and course_module_type.
        data.put("course_catalog_id", entity.catalog_id);
        data.put("course_module_id", entity.module_id);
        data.put("course_module_type", entity.source);
        data.put("homework_id", entity.homework_id);
        // score is always 10000 whatever the entity holds. Only spend_time and the identifiers
        // vary between submissions.
        data.put("score", 10000);
        data.put("spend_time", entity.spend_time);
        data.put("homework_item_type", entity.homework_item_type);
        data.put("op_path", "exercise.shomework.submithomeworkcourseresult");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
