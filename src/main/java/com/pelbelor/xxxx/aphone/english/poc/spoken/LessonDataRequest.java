/*
 * Builds a POST request for spoken lessons by grade, volume and book type. It also registers a
 * result callback that copies those three query values onto each returned LessonEntity, so every
 * entity carries the filter it was fetched with even when the reply leaves those fields unset.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 口语模块
 */

public class LessonDataRequest extends RequestFactory {


    /**
     * The parameters are final so the anonymous callback below can capture them.
     */
    public static Request2 getLessonData(final int gradeId, final int volume, final int bookType) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("grade_id", gradeId);
        httpParams.put("volume", volume);
        httpParams.put("op_path", "oral.spokenmanager.getlessondata");
        httpParams.put("book_type", bookType);
        ReaderResult<List<LessonEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<LessonEntity>>(){});
        Request2 request2 = objectReaderResult.postEdu(httpParams);
        request2.setResultCallback(new Request2.ResultCallback() {
            @Override
            public void onResult(AbsResult result) {
                // A null payload skips the loop. A non-null payload is cast, unchecked, to the
                // List<LessonEntity> type the ReaderResult was built with.
                if(result.getT() != null) {
                    for(LessonEntity entity : (List<LessonEntity>) result.getT()) {
                        // Values are overwritten, not merged: a lesson requested with gradeId 3,
                        // volume 1 and bookType 2 ends with exactly those values, whatever the
                        // reply held.
                        entity.grade_id = gradeId;
                        entity.volume = volume;
                        entity.book_type = bookType;
                    }
                }
            }
        });
        return request2;
    }

    @Override
    public Request2 createRequest(Object... objects) {
        return getLessonData((int) objects[0],(int) objects[1],(int) objects[2]);
    }

}
