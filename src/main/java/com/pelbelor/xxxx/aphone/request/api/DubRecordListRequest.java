/*
 * Builds one page of a user's dubbing records, sent through postEdu and parsed as a list of
 * UserDubRecordEntity. The page size is fixed by the shared constant, so the caller supplies only
 * the user id and the page number.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubRecordEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取配音列表
 */
public class DubRecordListRequest extends RequestFactory {
    /**
     * Sent as page_size on every request; callers can compare it with the number of records
     * returned.
     */
    public static final int pageSize = 20;   //每页的个数
    public static Request2 getDubRecordList(long uid, int pageNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("add_uid", uid);
        body.put("page_no", pageNo);
        body.put("page_size", pageSize);
        body.put("op_path", "course.dub.getdubrecordList");
        TypeToken<List<UserDubRecordEntity>> token = new TypeToken<List<UserDubRecordEntity>>() {};
        return new ReaderResult<List<UserDubRecordEntity>>(token).postEdu(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // The cast to long needs a boxed Long in params[0]; passing an Integer throws
        // ClassCastException.
        long uid = (long)params[0];
        int pageNo = (int) params[1];
        return getDubRecordList(uid, pageNo);
    }
}
