/*
 * Builds the request for one page of the homework list. getHomeworkList sends the page number with
 * the fixed PAGE_SIZE through postHomework and parses the reply as a list of HomeworkInfoEntity;
 * createRequest takes the page number as args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取作业列表的接口
 */

public class GetHomeworkListRequest extends RequestFactory {

    /*****每页15条数据******/
    public static final int PAGE_SIZE = 15;

    /**
     * 获取作业列表
     */
    public static Request2 getHomeworkList(int currentPage) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the page number varies between calls, because the size is always PAGE_SIZE; with
        // pages counted from 1, page 3 would cover items 31 to 45.
        map.put("page_no", currentPage);
        map.put("page_size", PAGE_SIZE);
        map.put("op_path", "exercise.shomework.getnewhomeworklist");
        TypeToken token = new TypeToken<List<HomeworkInfoEntity>>() {
        };
        return new ReaderResult<List<HomeworkInfoEntity>>(token).postHomework(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return getHomeworkList((Integer) args[0]);
    }
}
