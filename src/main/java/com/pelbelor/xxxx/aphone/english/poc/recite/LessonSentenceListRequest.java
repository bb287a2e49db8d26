/*
 * Builds a POST request for the sentences of one lesson and parses the reply as a list of
 * ArticleSentenceEntity. The subject is not a parameter; it is always fixed to English.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 每课句子列表
 */

public class LessonSentenceListRequest extends RequestFactory {


    public static Request2 getLessonSentenceList(int lessonId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", lessonId);
        // The subject id is read from SubjectEnum.ENGLISH each time the request is built, so
        // callers cannot ask for another subject through this class.
        httpParams.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        httpParams.put("op_path", "exercise.thomework.getlessonsentencelist");
        ReaderResult<List<ArticleSentenceEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<ArticleSentenceEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Needs one Integer lesson id in objects[0].
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getLessonSentenceList((int) objects[0]);
    }

}
