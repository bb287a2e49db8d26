/*
 * Submits a dubbing homework result: createRequest takes a CourseResourceEntity and an Integer dub
 * id, and submitHomeworkDub sends the entity's catalog, module, item type, homework id, score and
 * spend time with the dub id through postEdu, leaving the reply untyped.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 配音提交
 */
public class SubmitHomeworkDubRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return submitHomeworkDub((CourseResourceEntity) objects[0], (Integer)objects[1]);
    }

    public Request2 submitHomeworkDub(CourseResourceEntity opResEntity, int dub_id) {
        Map<String, Object> params = new HashMap<>();
        // The entity's catalog_id and module_id go out under the keys course_catalog_id and
        // course_module_id; the entity must be non-null.
        params.put("course_catalog_id", opResEntity.catalog_id);
        params.put("course_module_id", opResEntity.module_id);
        params.put("dub_id", dub_id);
        params.put("homework_item_type", opResEntity.homework_item_type);
        params.put("homework_id", opResEntity.homework_id);
        params.put("score", opResEntity.score);
        params.put("spend_time", opResEntity.spend_time);
        params.put("op_path", "exercise.shomework.submithomeworkdubresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
