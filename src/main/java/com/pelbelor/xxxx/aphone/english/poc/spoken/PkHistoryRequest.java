/*
 * Builds a POST request for one page of PK history and parses it into a LessonPkRecordEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPkRecordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class:  pk历史记录
 */

public class PkHistoryRequest extends RequestFactory {


    public static Request2 getPkHistory(int pageNo) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("page_no", pageNo);
        // The page size is fixed at 20, so consecutive page numbers step by 20 records and only
        // the page number is up to the caller.
        httpParams.put("page_size", 20);
        httpParams.put("op_path", "oral.spokenmanager.getpkhistory");
        ReaderResult<LessonPkRecordEntity> objectReaderResult = new ReaderResult<>(new TypeToken<LessonPkRecordEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Takes one Integer page number in objects[0].
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getPkHistory((int) objects[0]);
    }

}
