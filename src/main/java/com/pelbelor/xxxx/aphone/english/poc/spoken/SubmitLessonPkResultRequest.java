/*
 * Builds a POST request that submits the outcome of a lesson PK. It copies the result fields from
 * a LessonPKResultEntity, adds a difficulty degree derived from the current score ratio, and
 * parses the reply as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 提交pk结果
 */

public class SubmitLessonPkResultRequest extends RequestFactory {


    public static Request2 submitLessonPkResult(LessonPKResultEntity entity) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("pk_id", entity.pk_id);
        httpParams.put("if_win", entity.if_win);
        httpParams.put("pk_perfect_gold", entity.pk_perfect_gold);
        httpParams.put("be_pk_perfect_gold", entity.be_pk_perfect_gold);
        httpParams.put("lesson_id", entity.lesson_id);
        httpParams.put("audio_urls", entity.audio_urls);
        // The span times come from audio_span_timeStr and the score key takes pk_score, so some
        // wire names differ from the field names.
        httpParams.put("audio_span_times", entity.audio_span_timeStr);
        // The ratio is read at build time, scaled by 100 and truncated toward zero by the int
        // cast. For example, a ratio of 0.75 is sent as 75, and 1.255 becomes 125.
        httpParams.put("difficlty_degree", (int)(ScoreAdjustUtil.getScoreRatio()*100.0F));
        httpParams.put("result_jsons", entity.result_jsons);
        httpParams.put("score", entity.pk_score);
        httpParams.put("star", entity.star);
        httpParams.put("op_path", "oral.spokenmanager.submitlessonpkresult");
        ReaderResult<Object> objectReaderResult = new ReaderResult<>(new TypeToken<Object>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * objects[0] must be a non-null LessonPKResultEntity. A null passes the cast but then throws
     * on the first field read.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return submitLessonPkResult((LessonPKResultEntity) objects[0]);
    }

}
