/*
 * Requests the sentence report for one homework item, decoded as a single ABCTimeReadResultEntity
 * that is passed as a class rather than a TypeToken. createRequest expects four boxed Integers in
 * the order book id, homework id, item type and subject type, and forwards them to the instance
 * method buildRequest.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 英语绘本作业报告
 */
public class HomeworkAbcSentenceReportRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        return buildRequest((int) args[0],
                (int) args[1],
                (int) args[2],
                (int) args[3]);

    }

    public Request2 buildRequest(int bookId, int homeworkId, int homeworkItemType, int subjectType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("homework_id", homeworkId);
        params.put("homework_item_type", homeworkItemType);
        // student_id is not taken from args; the report is for whichever user
        // OauthApplicationLike.getUserId returns at build time.
        params.put("student_id", OauthApplicationLike.getUserId());
        // type is fixed at 1, while picture_book_type is derived from subjectType by
        // AbcTimeHelper.mapSubjectType rather than sent raw.
        params.put("type", 1);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("op_path", "exercise.homeworkreport.gethomeworkabcsentencereport");
        return new ReaderResult(ABCTimeReadResultEntity.class).
                postEdu(params);
    }
}
