/*
 * Submits one evaluated spoken sentence. The lesson and sentence ids, last audio URL and duration,
 * last score and last evaluation JSON are taken from a LessonSentenceEntity and posted through
 * postEdu, with the reply parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitSimpleOralResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a LessonSentenceEntity, followed by two Integers passed as catalogId
        // and materialId.
        return build((LessonSentenceEntity) objects[0], (int) objects[1], (int) objects[2]);
    }

    public static Request2 build(LessonSentenceEntity lesson, int catalogId, int materialId) {
        HashMap<String, Object> params = new HashMap<>();
        // materialId is sent as module_id and catalogId as oral_coefficient; the audio, score and
        // JSON values come from the lesson's last_ fields.
        params.put("module_id", materialId);
        params.put("lesson_id", lesson.lesson_id);
        params.put("audio_url", lesson.last_audio_url);
        params.put("audio_span_time", lesson.last_audio_span_time);
        params.put("oral_coefficient", catalogId);
        params.put("result_json", lesson.last_yun_json);
        params.put("score", lesson.last_score);
        params.put("sentence_id", lesson.sentence_id);

        params.put("op_path", "course.inner.submitmodulesimpleoralresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);


        return request2;
    }

}
