/*
 * Fetches the details of one homework assignment for a subject, read as a HomeworkInfoEntity.
 * execute passes two positional ints to getStudentHomeworkInfo, which posts them with postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 作业详情
 */
public class StudentHomeworkRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // The first argument is the homework id and the second is the subject id. Both must be
        // boxed Integers.
        return getStudentHomeworkInfo((int) params[0], (int) params[1]);
    }

    public Request2 getStudentHomeworkInfo(int homeworkId, int subjectId) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("homework_id", homeworkId);
        reqMap.put("subject_id", subjectId);
        reqMap.put("op_path", "exercise.shomework.getstudenthomeworkinfo");

        TypeToken<HomeworkInfoEntity> typeToken = new TypeToken<HomeworkInfoEntity>() {
        };
        ReaderResult<HomeworkInfoEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
