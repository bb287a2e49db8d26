/*
 * Builds a request for the feedback question count. createRequest ignores its arguments and
 * delegates to the static builder, which sends only the op_path and parses the reply into a
 * QCollectionCountEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QCollectionCountEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class FeedbackQuestionCountRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        return FeedbackQuestionCountRequest.getFeedbackQuestionCount();
    }

    /**
     * @brief 获取反馈考题数量
     */
    public static Request2 getFeedbackQuestionCount() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("op_path", "exercise.question.getfeedbackquestioncount");
        // The anonymous TypeToken subclass keeps the generic type at runtime, so ReaderResult can
        // parse the reply into it.
        TypeToken<QCollectionCountEntity> token = new TypeToken<QCollectionCountEntity>() {
        };
        return new ReaderResult<QCollectionCountEntity>(token).postHomework(paramsMap);
    }
}
