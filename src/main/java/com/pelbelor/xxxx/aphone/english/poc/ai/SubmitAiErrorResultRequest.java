/*
 * Submits feedback on an AI result for one option and parses the reply as AiInfoEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class SubmitAiErrorResultRequest extends AddInterestTagRequest {
    /**
     * These constants share values: ERROR_TYPE_1 and ERROR_TYPE_4 are 1, ERROR_TYPE_2 and
     * ERROR_TYPE_3 are 2, and ERROR_TYPE_5 is 3. A sent value therefore cannot be traced back to a
     * single name.
     */
    public static final int ERROR_TYPE_1 = 1;
    public static final int ERROR_TYPE_2 = 2;
    public static final int ERROR_TYPE_3 = 2;
    public static final int ERROR_TYPE_4 = 1;
    public static final int ERROR_TYPE_5 = 3;

    @Override
    public Request2 buildRequest(Object... object) {
        return submitErrorResult((int) object[0], (int) object[1], (int) object[2]);
    }

    public Request2 submitErrorResult(int optionId, int result, int correctResult) {
        HashMap<String, Object> params = new HashMap<>();
        // Parameter names differ from the argument names: result goes out as error_feedback,
        // optionId as id and correctResult as type.
        params.put("error_feedback", result);
        params.put("id", optionId);
        params.put("type", correctResult);
        params.put("op_path", "zxf.aicorrect.submitaierrorresult");
        return new ReaderResult<>(AiInfoEntity.class).postEdu(params);
    }
}
