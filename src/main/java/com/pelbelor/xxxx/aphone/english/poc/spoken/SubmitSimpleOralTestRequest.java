/*
 * Builds a POST request that submits the latest recording of one sentence. It takes the lesson,
 * sentence, audio, span time, result JSON and score from the entity, mostly from its last_*
 * fields, and parses the reply as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 单课录音提交
 */

public class SubmitSimpleOralTestRequest extends RequestFactory {


    public static Request2 submitSimpleOralTest(LessonSentenceEntity entity, int difficultyDegree) {
        Map<String, Object> httpParams = new HashMap<>();
        // source_type is always 1 here, while the whole-lesson submission takes it from a
        // SentenceBatchType.
        httpParams.put("source_type", 1);
        httpParams.put("lesson_id", entity.lesson_id);
        httpParams.put("sentence_id", entity.sentence_id);
        // Only the entity's most recent values are sent, so the last_* fields must be filled
        // before this call.
        httpParams.put("audio_url", entity.last_audio_url);
        httpParams.put("audio_span_time", entity.last_audio_span_time);
        httpParams.put("result_json", entity.last_yun_json);
        httpParams.put("score", entity.last_score);
        httpParams.put("difficlty_degree", difficultyDegree);
        httpParams.put("op_path", "oral.spokenmanager.submitsimpleoraltest");
        ReaderResult<Object> objectReaderResult = new ReaderResult<>(new TypeToken<Object>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Order is the LessonSentenceEntity, then an Integer difficulty degree, which is sent
     * unchanged under difficlty_degree.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return submitSimpleOralTest((LessonSentenceEntity) objects[0],(int)objects[1]);
    }

}
