/*
 * Builds a POST request that submits a whole-lesson oral result from a LessonResultEntity. The
 * source type comes from a SentenceBatchType, the difficulty degree is passed in, and the reply is
 * parsed as an Integer.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.data.SentenceBatchType;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 提交课结果
 */

public class SubmitWholeOralTestRequest extends RequestFactory {


    public static Request2 submitWholeOralTest(LessonResultEntity parentEntity, SentenceBatchType type,int difficultyDegree
    ) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", parentEntity.lesson_id);
        // type must be non-null, since getType is called on it, and its value decides the
        // source_type that is sent.
        httpParams.put("source_type", type.getType());
        // Audio URLs, result JSONs and score come from the entity's last_score fields, while star
        // and span times come from separately named fields.
        httpParams.put("audio_urls", parentEntity.last_score_urls);
        httpParams.put("result_jsons", parentEntity.last_score_jsons);
        httpParams.put("score", parentEntity.last_score);
        httpParams.put("star", parentEntity.star);
        httpParams.put("audio_span_times", parentEntity.audio_span_times);
        httpParams.put("op_path", "oral.spokenmanager.submitwholeoraltest");
        httpParams.put("difficlty_degree", difficultyDegree);
        ReaderResult<Integer> objectReaderResult = new ReaderResult<>(new TypeToken<Integer>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Takes three arguments in this order: a LessonResultEntity, a SentenceBatchType and an
     * Integer difficulty degree; a wrong type in any slot fails the cast.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return submitWholeOralTest((LessonResultEntity) objects[0],(SentenceBatchType)objects[1] ,(int) objects[2]);
    }

}
