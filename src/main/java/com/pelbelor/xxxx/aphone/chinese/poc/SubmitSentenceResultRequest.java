/*
 * Builds the request that submits a sentence reading result: it copies the fields of a
 * ReqSubmitSentenceResultEntity into POST parameters, adds a fixed op_path and posts through
 * postEdu, parsing the reply as SubmitSentenceResultEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.recite_article_lib.entity.ReqSubmitSentenceResultEntity;
import com.pelbelor.recite_article_lib.entity.SubmitSentenceResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class SubmitSentenceResultRequest extends AddInterestTagRequest {

    /**
     * A null entity throws NullPointerException at the first field read below.
     */
    public static Request2 submitSentenceResult(ReqSubmitSentenceResultEntity reqSubmitSentenceResultEntity) {
        HashMap<String, Object> params = new HashMap<>();

        // Each of these fields is sent whether or not it holds a value, so a null field still
        // creates a key with a null value. Singular and plural forms such as audio_span_time and
        // audio_span_times, or audio_url and audio_urls, are sent as separate keys.
        params.put("audio_span_times", reqSubmitSentenceResultEntity.audio_span_times);
        params.put("audio_url", reqSubmitSentenceResultEntity.audio_url);
        params.put("audio_urls", reqSubmitSentenceResultEntity.audio_urls);
        params.put("difficulty_degree", reqSubmitSentenceResultEntity.difficulty_degree);
        params.put("module_id", reqSubmitSentenceResultEntity.module_id);
        params.put("result_jsons", reqSubmitSentenceResultEntity.result_jsons);
        params.put("score", reqSubmitSentenceResultEntity.score);
        params.put("sentence_scores", reqSubmitSentenceResultEntity.sentence_scores);
        params.put("subject_id", reqSubmitSentenceResultEntity.subject_id);
        params.put("audio_span_time", reqSubmitSentenceResultEntity.audio_span_time);
        params.put("type", reqSubmitSentenceResultEntity.type);
        params.put("homework_id", reqSubmitSentenceResultEntity.homework_id);
        params.put("homework_item_type", reqSubmitSentenceResultEntity.homework_item_type);

        // cn_course_id and book_id are left out of the map entirely when 0. Example: cnCourseId 0
        // and bookId 7 send book_id 7 and no cn_course_id key.
        if (reqSubmitSentenceResultEntity.cnCourseId != 0) {
            params.put("cn_course_id", reqSubmitSentenceResultEntity.cnCourseId);
        }
        if (reqSubmitSentenceResultEntity.bookId != 0) {
            params.put("book_id", reqSubmitSentenceResultEntity.bookId);
        }

        params.put("op_path", "course.study.submitusercnsentenceresult");
        TypeToken<SubmitSentenceResultEntity> tt = new TypeToken<SubmitSentenceResultEntity>() {
        };
        return new ReaderResult<>(tt).postEdu(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be a ReqSubmitSentenceResultEntity; any other type throws
        // ClassCastException.
        return submitSentenceResult((ReqSubmitSentenceResultEntity) args[0]);
    }
}
