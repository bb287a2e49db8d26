/*
 * Submits one catalog study record, sending type, subject, resource, grade and volume in that
 * positional order, and leaves the reply untyped as Object. Its arguments mirror
 * GetCatalogStudyLogRequest except that resource_id is inserted at index 2, which shifts grade and
 * volume to indices 3 and 4.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc ：提交记录
 */
public class SubmitCatalogStudyLogRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("type", params[0]);
        mParams.put("subject_id", params[1]);
        mParams.put("resource_id", params[2]);
        mParams.put("grade", params[3]);
        mParams.put("volume", params[4]);
        mParams.put("op_path", "cn.book.submitcatalogstudylog");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postChinese(mParams);
    }
}
