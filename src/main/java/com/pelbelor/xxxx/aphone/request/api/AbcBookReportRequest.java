/*
 * Builds the request that fetches the report for a picture book within a homework, takes the
 * student id from the current login, and expects a list of ABCTimeBookResultEntity back.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class AbcBookReportRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... params) {
        // Each argument is cast to Integer and then unboxed. A null throws NullPointerException,
        // and fewer than four arguments throw ArrayIndexOutOfBoundsException.
        return buildAbcBookReportRequest((Integer) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3]);
    }

    public ApiRequest buildAbcBookReportRequest(int book_id, int homework_id, int homework_item_type, int picture_book_type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("book_id", book_id);
        data.put("homework_id", homework_id);
        data.put("homework_item_type", homework_item_type);
        data.put("student_id", OauthApplicationLike.getUserId());
        // The caller's picture_book_type is not sent as given; the value returned by
        // AbcTimeHelper.mapSubjectType is sent instead.
        data.put("picture_book_type", AbcTimeHelper.mapSubjectType(picture_book_type));
        data.put("op_path", "exercise.homeworkreport.gethomeworkabcbookreport");

        ReaderResult<List<ABCTimeBookResultEntity>> readerResult = new ReaderResult(new TypeToken<List<ABCTimeBookResultEntity>>() {
        });

        return (ApiRequest) readerResult.postEdu(data);
    }
}
