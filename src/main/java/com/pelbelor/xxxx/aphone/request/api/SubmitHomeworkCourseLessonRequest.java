/*
 * Builds the request that submits a homework course lesson result. submitHomeworkCourseLesson
 * copies the fields of a LessonHomeworkResultEntity one by one into the parameter map and posts it
 * through postEdu, with the response typed as Object. createRequest casts its first argument to
 * that entity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.LessonHomeworkResultEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 提交作业课程课时结果
 */
public class SubmitHomeworkCourseLessonRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        return submitHomeworkCourseLesson((LessonHomeworkResultEntity) params[0]);
    }

    /**
     * params2 must be non-null. Each field is read once at build time, so reassigning a field
     * afterwards does not change the map.
     */
    public Request2 submitHomeworkCourseLesson(LessonHomeworkResultEntity params2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "exercise.shomework.submithomeworkcourselesson");
        params.put("audio_span_times", params2.audio_span_times);
        params.put("audio_urls", params2.audio_urls);
        params.put("course_catalog_id", params2.course_catalog_id);
        params.put("course_module_id", params2.course_module_id);
        params.put("course_module_type", params2.course_module_type);
        params.put("homework_id", params2.homework_id);
        params.put("lesson_id", params2.lesson_id);
        params.put("result_jsons", params2.result_jsons);
        params.put("score", params2.score);
        params.put("spend_time", params2.spend_time);
        params.put("star", params2.star);
        params.put("homework_item_type", params2.homework_item_type);
        // The field sentenceScores is sent under the key sentence_scores; every other key here
        // matches its field name.
        params.put("sentence_scores", params2.sentenceScores);
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }
}
