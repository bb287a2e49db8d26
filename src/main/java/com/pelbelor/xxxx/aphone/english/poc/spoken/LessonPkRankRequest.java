/*
 * Builds a POST request for the PK ranks of several lessons at once, sending the id array as
 * lesson_id_list and parsing a list of LessonCountRankEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonCountRankEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 单课排名
 */

public class LessonPkRankRequest extends RequestFactory {


    public static Request2 getLessonPkRank(int[] lessonIds) {
        Map<String, Object> httpParams = new HashMap<>();
        // The int array goes into the map as one value, and its encoding is left to ReaderResult.
        // An empty array is passed through unchecked.
        httpParams.put("lesson_id_list", lessonIds);
        httpParams.put("op_path", "oral.spokenmanager.getlessonpkrank");
        ReaderResult<List<LessonCountRankEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<LessonCountRankEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * An int[] passed to the varargs lands whole in objects[0], because a primitive array is not
     * an Object[]. An Integer[] or a List there fails the cast.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getLessonPkRank((int[]) objects[0]);
    }

}
