/*
 * Builds a request for the answer list of one homework, parsed into a list of QUserAnswerEntity.
 * createRequest casts its first two arguments to Integer and passes them to the static builder,
 * which posts them with the op_path.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class HomeworkAnswerRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // Unboxing throws if either argument is null, and a non-Integer argument fails the cast.
        // Arguments past the second are ignored.
        return HomeworkAnswerRequest.getHomeworkAnswer((Integer) params[0], (Integer) params[1]);
    }

    /**
     * @param homework_id 作业id
     * @brief 获取作业答案列表
     * @see QUserAnswerEntity
     */
    public static Request2 getHomeworkAnswer(int homework_id, int time_mode) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("homework_id", homework_id);
        // time_mode is sent under the key type, not under its own name.
        paramsMap.put("type", time_mode);
        paramsMap.put("op_path", "exercise.shomework.gethomeworkanswer");
        TypeToken<List<QUserAnswerEntity>> token = new TypeToken<List<QUserAnswerEntity>>() {
        };
        return new ReaderResult<List<QUserAnswerEntity>>(token).postHomework(paramsMap);
    }
}
