/*
 * Builds a POST request for the sentence data of one lesson in the spoken module and parses it as
 * a list of LessonSentenceEntity, the type that single-sentence submission later takes.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 课文信息
 */

public class LessonSentenceDataRequest extends RequestFactory {


    public static Request2 getLessonSentenceData(int lessonId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", lessonId);
        httpParams.put("op_path", "oral.spokenmanager.getsentencedata");
        ReaderResult<List<LessonSentenceEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<LessonSentenceEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Reads one Integer lesson id from objects[0]; extra arguments are ignored.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return  getLessonSentenceData((int) objects[0]);
    }

}
