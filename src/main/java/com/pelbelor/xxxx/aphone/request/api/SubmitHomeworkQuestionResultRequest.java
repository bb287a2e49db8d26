/*
 * Submits question results for a homework module. Identifiers, time and total score come from the
 * wrapped entity, and answer data comes from the wrapper itself. On success, a result handler
 * replaces the result body with the homework item type, so callers receive that value instead of
 * the parsed reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.HomeworkCommonResultEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitHomeworkQuestionResultRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        return buildSubmitHomeworkQuestionResultRequest((HomeworkCommonResultEntity) params[0]);
    }

    public ApiRequest buildSubmitHomeworkQuestionResultRequest(HomeworkCommonResultEntity entity) {
        HashMap<String, Object> data = new HashMap<>();

        // Both entity and entity.entity must be non-null, or the first put throws
        // NullPointerException.
        data.put("catalog_id", entity.entity.catalog_id);
        data.put("module_id", entity.entity.module_id);
        data.put("module_type", entity.entity.source);
        data.put("homework_id", entity.entity.homework_id);
        data.put("spend_time", entity.entity.spend_time);
        data.put("total_score", entity.entity.score);
        // if_right, question_guids and remark are put into the map as the wrapper holds them, with
        // no conversion.
        data.put("if_right", entity.if_right);
        data.put("question_guids", entity.question_guids);
        data.put("remark", entity.remark);
        data.put("homework_item_type", entity.homeworkItemType);
        data.put("op_path", "exercise.shomework.submithomeworkquesresult");

        ReaderResult<Object> readerResult = new ReaderResult(new TypeToken<Object>() {
        });
        ApiRequest f = (ApiRequest) readerResult.postEdu(data);
        f.setResultHandler(new ApiRequest.ResultHandler() {
            @Override
            public void handleResult(AbsResult result) {
                // On failure the body is left as received.
                if (result.getR()) {
                    result.setT(entity.homeworkItemType);
                }
            }
        });
        return f;
    }
}
