/*
 * Submits the score of a course dubbing homework item. Most fields come from a
 * CourseResourceEntity plus a separate dub id, the map is posted with postEdu, and the reply is
 * typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：提交趣配音作业成绩
 */
public class SubmitCourseDubRequest extends BaseRequest {
    @Override
    public Request2 buildRequest(Object... args) {

        // args[0] must be a non-null CourseResourceEntity, since its fields are read directly, and
        // args[1] is the dub id as an Integer.
        return buildSubmitCourseDubRequest((CourseResourceEntity)args[0],(int)args[1]);
    }

    public Request2 buildSubmitCourseDubRequest(CourseResourceEntity entity,int dub_id){

        HashMap<String, Object> jo = new HashMap<>();
        jo.put("course_catalog_id", entity.catalog_id);
        jo.put("course_module_id", entity.module_id);
        // course_module_type is always 9 here, whatever the entity's own module fields hold.
        jo.put("course_module_type", 9);
        jo.put("dub_id", dub_id);//配音id
        jo.put("homework_id", entity.homework_id);
        jo.put("score", entity.score);
        jo.put("spend_time", entity.spend_time);
        jo.put("homework_item_type", entity.homework_item_type);
        jo.put("op_path", "exercise.shomework.submithomeworkcoursedub");
        TypeToken resultType = new TypeToken<Object>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
