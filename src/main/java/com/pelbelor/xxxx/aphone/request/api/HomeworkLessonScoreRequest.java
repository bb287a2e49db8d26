/*
 * Submits the score report for one homework lesson, identified by homework id, lesson id and item
 * type. It is posted through postEdu and the reply is parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交作业课时成绩报告
 */
public class HomeworkLessonScoreRequest extends RequestFactory {

    /**
     * All three params must be boxed Integers, in the order homework id, lesson id, item type.
     */
    @Override
    public Request2 createRequest(Object... params) {
        int homeworkId = (int) params[0];
        int lessonId = (int) params[1];
        int homeworkItemType = (int) params[2];
        return submitHomeworkLessonScoreReport(homeworkId, lessonId, homeworkItemType);
    }

    /**
     * 提交作业课时成绩报告
     */
    public Request2 submitHomeworkLessonScoreReport(int homeworkId, int lessonId, int homeworkItemType) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("homework_id", homeworkId);
        map.put("lesson_id", lessonId);
        map.put("homework_item_type", homeworkItemType);
        map.put("op_path", "exercise.shomework.submithomeworklessonscorereport");
        TypeToken token = new TypeToken<Object>() {};
        return new ReaderResult<>(token).postEdu(map);
    }
}
