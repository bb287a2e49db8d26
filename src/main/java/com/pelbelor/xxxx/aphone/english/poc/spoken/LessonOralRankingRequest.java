/*
 * Builds a POST request for the oral test ranking of one lesson over a recent period and parses it
 * into a LessonBillboardEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonBillboardEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 单课排名
 */

public class LessonOralRankingRequest extends RequestFactory {


    public static Request2 getLessonOralTestRanking(int lessonId, int recentDay) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", lessonId);
        // The period argument is sent under the key type, so renaming the Java parameter must
        // leave this key unchanged.
        httpParams.put("type", recentDay);
        httpParams.put("op_path", "oral.spokenmanager.getlessonoraltestranking");
        ReaderResult<LessonBillboardEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonBillboardEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Order is lessonId, then recentDay, both as Integer.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getLessonOralTestRanking((int)objects[0],(int) objects[1]);
    }

}
