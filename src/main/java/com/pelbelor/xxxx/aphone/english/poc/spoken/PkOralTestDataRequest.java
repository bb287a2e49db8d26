/*
 * Builds a POST request for the evaluation data of one PK, sending the pk id with a sign string
 * and parsing a LessonPKResultEntity. It has the same shape as the single-record oral test data
 * request but is keyed by pk_id.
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
 * class: pk测评数据
 */

public class PkOralTestDataRequest extends RequestFactory {


    public static Request2 getPkOralTestData(int pkId,String sign) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("pk_id", pkId);
        httpParams.put("sign", sign);
        httpParams.put("op_path", "oral.spokenmanager.getpkoraltestdata");
        ReaderResult<LessonPKResultEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonPKResultEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Order is an Integer pkId, then a String sign; a null sign passes the cast and is sent as
     * null.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return  getPkOralTestData((int) objects[0],(String)objects[1]);
    }

}
