/*
 * Submits the result for one level identified by customs_id. It takes four positional arguments in
 * the order id, score, answer and subject id, and treats the reply as a generic Object.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc ：生字练习 提交关卡分数
 */
public class SubmitUserCustomsResultRequest extends AbsRequest {
    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("customs_id", params[0]);
        // Values are stored without conversion, so score and answer reach the request in whatever
        // types the caller passed.
        mParams.put("score", params[1]);
        mParams.put("answer", params[2]);
        mParams.put("subject_id", params[3]);
        mParams.put("op_path", "cn.book.submitusercustomsresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postChinese(mParams);
    }
}
