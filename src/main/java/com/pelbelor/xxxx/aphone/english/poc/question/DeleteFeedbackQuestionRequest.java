/*
 * Builds a POST request that deletes a feedback question. createRequest unpacks its positional
 * arguments and hands them to the static builder, which fills a parameter map and posts it through
 * ReaderResult with an untyped Object result.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DeleteFeedbackQuestionRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // Three arguments means the caller also supplies a subject id. The cast to int requires an
        // Integer, and a null third argument throws when it is unboxed.
        if (params.length == 3) {
            return DeleteFeedbackQuestionRequest.deleteFeedbackQuestion((int) params[0], (String) params[1], (int) params[2]);
        }
        // With any count other than three, the subject falls back to English. The first two
        // arguments must still be an int and a String, so fewer than two throws.
        return DeleteFeedbackQuestionRequest.deleteFeedbackQuestion((int) params[0], (String) params[1], SubjectEnum.ENGLISH.getSubjectId());
    }

    /**
     * @brief 删除反馈考题
     */
    public static Request2 deleteFeedbackQuestion(int type, String question_guid, int subjectId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("question_guid", question_guid);
        paramsMap.put("subject_id", subjectId);
        paramsMap.put("op_path", "exercise.question.deletefeedbackquestion");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postHomework(paramsMap);
    }
}
