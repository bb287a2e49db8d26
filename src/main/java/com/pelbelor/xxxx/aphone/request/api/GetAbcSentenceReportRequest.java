/*
 * Builds the request for the signed-in student's ABC sentence homework report, whose reply is
 * parsed as AbcHomeworkResultEntity. The student id is read from OauthApplicationLike when the
 * request is built, not passed in by the caller.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class GetAbcSentenceReportRequest extends RequestFactory {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    @Override
    public Request2 createRequest(Object... args) {
        // The four Integer arguments follow the method signature, in the order book_id,
        // homework_id, homework_item_type, type, which differs from the order the map is filled
        // in.
        return getAbcSentenceReport((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
    }

    public Request2 getAbcSentenceReport(int book_id, int homework_id, int homework_item_type, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "exercise.homeworkreport.gethomeworkabcsentencereport");
        map.put("type", type);
        map.put("homework_id", homework_id);
        map.put("book_id", book_id);
        map.put("student_id", OauthApplicationLike.getCurrentUserId());
        map.put("homework_item_type", homework_item_type);
        TypeToken token = new TypeToken<AbcHomeworkResultEntity>() {
        };
        return new ReaderResult<AbcHomeworkResultEntity>(token).postEdu(map);
    }
}
