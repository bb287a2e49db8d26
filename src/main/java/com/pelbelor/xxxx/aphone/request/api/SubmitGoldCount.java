/*
 * Builds the request that submits a gold coin count, expecting no typed result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 提交金币数量
 */
public class SubmitGoldCount extends BaseRequest {

    /**
     * Description :  提交金币数量
     */
    public static Request2 submitGoldCount(int goldCount) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The count is sent as given; no range check is made here.
        params.put("gold_count", goldCount);
        params.put("op_path", "mall.reward.submitintelligentcoursewaregold");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }

    @Override
    public Request2<Object> create(Object... args) {
        // The argument must be a boxed Integer.
        return submitGoldCount((Integer) args[0]);
    }
}
