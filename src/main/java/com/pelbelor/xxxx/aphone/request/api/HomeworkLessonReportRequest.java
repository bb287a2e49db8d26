/*
 * Builds the request for a student's homework lesson report. getHomeworkLessonReport sends
 * homework, lesson, module and read-count values, plus the current user id as student_id, through
 * postEdu and expects a list of ReadTextEntity. createRequest maps five Integer arguments in
 * order.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 获取作业课程详情
 */
public class HomeworkLessonReportRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        return getHomeworkLessonReport((int) params[0], (int) params[1], (int) params[2], (int) params[3], (int) params[4]);
    }

    public Request2 getHomeworkLessonReport(int homeworkId, int lessonId, int moduleCategory, int readTextCategory, int nowReadTimes) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("homework_id", homeworkId);
        params.put("lesson_id", lessonId);
        // readTextCategory is sent as homework_item_type and moduleCategory as module_id, so the
        // argument names differ from the keys.
        params.put("homework_item_type", readTextCategory);
        params.put("module_id", moduleCategory);
        params.put("now_read_times", nowReadTimes);
        // The user id is read from OauthApplicationLike when the request is built.
        params.put("student_id", OauthApplicationLike.getUserId());
        params.put("op_path", "exercise.homeworkreport.gethomeworklessonreport");
        TypeToken type = new TypeToken<List<ReadTextEntity>>() {
        };
        return new ReaderResult<List<ReadTextEntity>>(type).postEdu(params);
    }
}
