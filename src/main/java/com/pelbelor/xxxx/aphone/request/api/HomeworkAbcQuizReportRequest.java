/*
 * Fetches the quiz report for one homework item. getHomeworkAbcQuizReport adds the signed-in
 * student's id and a fixed scope_type of 1 to the caller's book, homework and item-type values,
 * maps the subject type to a picture book type, and posts through postEdu for an
 * ABCTimeQuizResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 获取abctime_quiz的结果
 */
public class HomeworkAbcQuizReportRequest extends BaseRequest {

    @Override
    public Request2 build(Object... params) {
        return getHomeworkAbcQuizReport((int) params[0], (int) params[1], (int) params[2], (int) params[3]);
    }

    public Request2 getHomeworkAbcQuizReport(int book_id, int homework_id, int homework_item_type, int subjectType) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("book_id", book_id);
        args.put("homework_id", homework_id);
        args.put("homework_item_type", homework_item_type);
        // The student comes from the current session, not from the caller, so the report is always
        // for the signed-in user.
        args.put("student_id", OauthApplicationLike.getCurrentUserId());
        args.put("scope_type", 1);
        args.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        args.put("op_path", "exercise.homeworkreport.gethomeworkabcquizreport");
        // Built from the plain class instead of a TypeToken, which is enough because the result
        // type is not generic.
        ReaderResult<ABCTimeQuizResultEntity> reader = new ReaderResult<>(ABCTimeQuizResultEntity.class);
        return reader.postEdu(args);
    }
}
