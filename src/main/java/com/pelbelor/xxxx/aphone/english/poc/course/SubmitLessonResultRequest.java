/*
 * Builds a POST request that submits one lesson's whole oral test result, parsing the reply as an
 * Integer. It copies the lesson id, latest score, star count, audio URLs, result JSON and audio
 * durations from a LessonResultEntity, and adds the module and difficulty passed alongside.
 * createRequest unpacks the entity, difficulty and module id by position.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitLessonResultRequest extends BaseRequest {

    public static Request2 submitLessonResult(LessonResultEntity resultEntity, int difficulty_degree, int module_id) {
        HashMap<String, Object> params = new HashMap<>();
        // resultEntity must not be null, or this first field read throws NullPointerException.
        params.put("lesson_id", resultEntity.lesson_id);
        // The latest score URLs and JSON strings are sent under the audio_urls and result_jsons
        // keys, which differ from the entity's field names.
        params.put("audio_urls", resultEntity.last_score_urls);
        params.put("result_jsons", resultEntity.last_score_jsons);
        params.put("score", resultEntity.last_score);
        params.put("star", resultEntity.star);
        params.put("audio_span_times", resultEntity.audio_span_times);
        params.put("op_path", "course.inner.submitmodulewholeoraltestresult");
        params.put("module_id", module_id);
        params.put("difficulty_degree", difficulty_degree);

        TypeToken typeToken = new TypeToken<Integer>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The order is entity, difficulty_degree, module_id, matching the method signature rather
        // than the order in which the keys are put.
        return submitLessonResult((LessonResultEntity) args[0], (int)args[1],(int) args[2]);
    }
}
