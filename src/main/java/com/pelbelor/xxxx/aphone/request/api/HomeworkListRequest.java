/*
 * Builds a paged request for the student's homework list, filtered by finish and on-time status,
 * with results decoded as HomeworkInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取作业列表
 */
public class HomeworkListRequest extends BaseRequest {
    /**
     * Sent as page_size on every call; it is not a parameter of getHomeworkList.
     */
    public static final int PAGE_SIZE = 20;     // 页大小
    /**
     * Values for the finishStatus argument: 0 unfinished, 1 finished.
     */
    public static final int FINISH_STATUS_UNFINISHED = 0;
    public static final int FINISH_STATUS_FINISHED = 1;
    /**
     * Values for the onTimeStatus argument: 0 none, 1 on time, 2 late.
     */
    public static final int ON_TIME_STATUS_NONE = 0;
    public static final int ON_TIME_STATUS_ON_TIME = 1;
    public static final int ON_TIME_STATUS_LATE = 2;

    @Override
    public Request2 create(Object... args) {
        // Arguments are finish status, page number and on-time status, in that order, each a boxed
        // Integer.
        return getHomeworkList((Integer) args[0], (Integer) args[1], (Integer) args[2]);
    }


    /**
     * Description :  获取作业列表
     */
    public Request2 getHomeworkList(int finishStatus, int pageNo, int onTimeStatus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        params.put("finish_status", finishStatus);
        params.put("on_time_status", onTimeStatus);
        params.put("page_size", PAGE_SIZE);
        params.put("op_path", "exercise.shomework.getsimplehomeworklist");
        TypeToken type = new TypeToken<List<HomeworkInfoEntity>>() {
        };
        return new ReaderResult<List<HomeworkInfoEntity>>(type)
                .postEdu(params);
    }
}
