/*
 * Builds the request that fetches a reading-comprehension item from se_id and subject id, taken
 * from params in that order, and parses the reply as RspChineseRead.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseRead;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc ：获取阅读理解
 */
public class GetCnReadRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("se_id", params[0]);
        mParams.put("subject_id", params[1]);
        mParams.put("op_path", "cn.book.getcnread");
        // The anonymous TypeToken subclass keeps the generic type at runtime so the reply can be
        // deserialized into RspChineseRead.
        TypeToken<RspChineseRead> typeToken = new TypeToken<RspChineseRead>() {
        };
        return new ReaderResult<>(typeToken).postChinese(mParams);
    }
}
