/*
 * Submits the outcome of an AI course. execute takes a RequestAiCourseEntity as its first
 * argument, and submitAiCourseResult copies six of its fields into the form map and posts it with
 * postEdu. The reply is typed only as Object, so no entity is parsed from it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.RequestAiCourseEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc  提交AI课结果
 */
public class AiCourseResultSubmitRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // params[0] must be a RequestAiCourseEntity. Any other type throws ClassCastException, and
        // an empty argument list throws ArrayIndexOutOfBoundsException.
        return submitAiCourseResult((RequestAiCourseEntity) params[0]);
    }

    public Request2 submitAiCourseResult(RequestAiCourseEntity entity){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        // Fields are copied unchecked, so a null entity fails here with NullPointerException and
        // null fields are put into the map as null.
        reqMap.put("ai_course_type", entity.ai_course_type);
        reqMap.put("homework_id", entity.homework_id);
        reqMap.put("homework_item_type", entity.homework_item_type);
        reqMap.put("module_id", entity.module_id);
        reqMap.put("subject_id", entity.subject_id);
        reqMap.put("spend_time", entity.spend_time);
        reqMap.put("op_path", "exercise.shomework.submithomeworkaicourseresult");

        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
