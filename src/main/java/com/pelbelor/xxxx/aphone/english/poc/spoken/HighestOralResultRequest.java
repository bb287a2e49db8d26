/*
 * Builds a POST request for the highest oral result of one lesson and parses it into a
 * LessonPKResultEntity, the same type the oral and PK test data requests use.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 最高分
 */

public class HighestOralResultRequest extends RequestFactory {


    public static Request2 getHighestOralResult(int lessonId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", lessonId);
        httpParams.put("op_path", "oral.spokenmanager.gethighestoralresult");
        ReaderResult<LessonPKResultEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonPKResultEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Takes a single Integer lesson id; the cast from Object fails for a Long, and unboxing fails
     * for null.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getHighestOralResult((int) objects[0]);
    }

}
