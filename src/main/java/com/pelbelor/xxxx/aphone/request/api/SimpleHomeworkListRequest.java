/*
 * Builds the request for a simplified homework list with counts. createRequest passes finish
 * status, on-time status, need-count flag and subject id to getSimpleHomeworkList, which picks the
 * op_path from the subject and posts through postEdu, expecting a SimpleHomeworkWithCountEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkWithCountEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 获取简化作业列表
 */
public class SimpleHomeworkListRequest extends RequestApi {
    /**
     * Public constants for callers; this class itself never reads them.
     */
    public static final int FINISH_STATUS_UNFINISHED = 0;
    public static final int FINISH_STATUS_FINISHED = 1;
    public static final int ON_TIME_STATUS_NONE = 0;
    public static final int ON_TIME_STATUS_ON_TIME = 1;
    public static final int ON_TIME_STATUS_LATE = 2;
    public static final int COUNT_INCLUDED = 1;
    public static final int COUNT_EXCLUDED = 0;

    @Override
    public Request2 createRequest(Object... objects) {
        return getSimpleHomeworkList((Integer) objects[0], (Integer) objects[1],
                (Integer) objects[2],  (Integer) objects[3]);
    }

    /**
     * Private, so it is reached only through createRequest and its four Integer arguments.
     */
    private Request2 getSimpleHomeworkList(int finish_status, int on_time_status,
                                           int need_count,int subjectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("finish_status", finish_status);
        params.put("need_count", need_count);
        params.put("on_time_status", on_time_status);
        params.put("subject_id", subjectId);
        // If subjectId equals SubjectEnum.ALL_SUBJECT's id the getallsimplehomeworklist path is
        // used; any other id, such as English's, goes to getsimplehomeworklistv3, and subject_id
        // is sent either way.
        if(SubjectEnum.ALL_SUBJECT.getSubjectId() == subjectId)
        params.put("op_path", "exercise.shomework.getallsimplehomeworklist");
        else  params.put("op_path", "exercise.shomework.getsimplehomeworklistv3");
        TypeToken<SimpleHomeworkWithCountEntity> typeToken = new TypeToken<SimpleHomeworkWithCountEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
