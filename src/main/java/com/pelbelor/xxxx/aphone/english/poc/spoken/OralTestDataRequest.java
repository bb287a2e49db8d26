/*
 * Builds a POST request for the stored oral test data of one record, sending the record id with a
 * sign string and parsing the reply into a LessonPKResultEntity.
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
 * class: 测评数据
 */

public class OralTestDataRequest extends RequestFactory {


    public static Request2 getOralTestData(int recordId,String sign) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("record_id", recordId);
        // The sign is sent as given; this class neither computes nor checks it, so the caller must
        // supply the value that matches the record.
        httpParams.put("sign", sign);
        httpParams.put("op_path", "oral.spokenmanager.getoraltestdata");
        ReaderResult<LessonPKResultEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonPKResultEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Order is an Integer recordId, then a String sign.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return  getOralTestData((int) objects[0],(String)objects[1]);
    }

}
