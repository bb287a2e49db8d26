/*
 * Fetches one page of a user's oral test records, 20 per page, read as a list of
 * StudentRecordEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentRecordEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UserOralTestListRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects a Long user id and an Integer page number. Passing the id as an Integer throws
        // ClassCastException.
        return buildUserOralTestListRequest((long) params[0], (int) params[1]);
    }

    public static ApiRequest buildUserOralTestListRequest(long userId, int pageNo) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("page_no", pageNo);
        // The page size is fixed at 20 here, whereas FinishedHomeworkListRequest exposes its size
        // as a public constant.
        data.put("page_size", 20);
        data.put("op_path", "oral.spokenmanager.getuserorteslist");

        ReaderResult<List<StudentRecordEntity>> readerResult = new ReaderResult(new TypeToken<List<StudentRecordEntity>>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }

}
