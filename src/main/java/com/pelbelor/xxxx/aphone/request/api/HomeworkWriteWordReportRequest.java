/*
 * Requests the write-word report of one homework: createRequest passes homework id and item type,
 * and getHomeworkWriteWordReport adds student_id from OauthApplicationLike.getUserId() and posts
 * through postEdu, expecting a list of QUserAnswerEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class HomeworkWriteWordReportRequest extends RequestApi  {
    @Override
    public Request2 createRequest(Object... objects) {
        return getHomeworkWriteWordReport((int) objects[0], (int) objects[1]);
    }

    public Request2 getHomeworkWriteWordReport(int homework_id, int homeworkItemType) {
        Map<String, Object> params = new HashMap<>();

        params.put("homework_id", homework_id);
        // student_id is read when the request is built, not supplied by the caller, so it reflects
        // the user id held at that moment.
        params.put("student_id", OauthApplicationLike.getUserId());
        params.put("homework_item_type", homeworkItemType);
        params.put("op_path", "exercise.homeworkreport.gethomeworkwritewordreport");

        TypeToken<List<QUserAnswerEntity>> typeToken = new TypeToken<List<QUserAnswerEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
