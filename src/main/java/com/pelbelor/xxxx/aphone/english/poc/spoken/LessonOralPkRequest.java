/*
 * Builds a POST request that starts an oral PK on a lesson and parses the reply into a
 * LessonPKInfoEntity. The opponent id is optional.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 开始pk
 */

public class LessonOralPkRequest extends RequestFactory {


    public static Request2 startLessonOralPk(int lesson_id, long be_pk_uid,int type) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("lesson_id", lesson_id);
        httpParams.put("type", type);
        // A be_pk_uid of 0 means no opponent is named, so the key is left out. For example,
        // startLessonOralPk(5, 0L, 1) sends only lesson_id 5, type 1 and the op_path.
        if(be_pk_uid != 0) {
            httpParams.put("be_pk_uid", be_pk_uid);
        }
        httpParams.put("op_path", "oral.spokenmanager.lessonoralpk");
        ReaderResult<LessonPKInfoEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonPKInfoEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * The second argument must be a boxed Long: passing an Integer such as 0 throws
     * ClassCastException, so callers must write 0L.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return startLessonOralPk((int) objects[0],(long) objects[1],(int) objects[2]);
    }

}
