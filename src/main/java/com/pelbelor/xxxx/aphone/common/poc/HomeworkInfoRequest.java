/*
 * Loads one student's homework details for a homework id and subject, decoded as
 * HomeworkInfoEntity. create delegates to an instance method, so getHomeworkInfo needs a
 * HomeworkInfoRequest object rather than a static call.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class HomeworkInfoRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Both arguments must be boxed Integers, with the homework id first.
        return getHomeworkInfo((int) params[0], (int) params[1]);
    }

    public Request2 getHomeworkInfo(int homeworkId, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("homework_id", homeworkId);
        params.put("subject_id", subjectId);
        params.put("op_path", "exercise.shomework.getstudenthomeworkinfo");
        return new ReaderResult<>(HomeworkInfoEntity.class).postEdu(params);
    }
}
