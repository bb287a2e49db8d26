/*
 * Fetches one page of student avatars in a live room through postQK. The reply is one
 * LiveStudentsListEntity rather than a bare list, and the subject id comes from the caller instead
 * of being pinned.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveStudentsListEntity;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 在线上课 获取在线学生信息列表
 */

public class StudentAvatarListRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // Arguments in order: live id, page number, subject id, each a boxed Integer.
        return fetchStudentAvatars((int)objects[0], (int) objects[1], (int) objects[2]);
    }

    public static Request2 fetchStudentAvatars(int live_id, int page_no, int subject_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("live_id", live_id);
        params.put("page_no", page_no);
        // Page size is fixed at 20 for every call.
        params.put("page_size", 20);
        params.put("subject_id", subject_id);
        params.put("op_path", "voicelive.liveroom.getstudentavatarlist");

        TypeToken<LiveStudentsListEntity> type = new TypeToken<LiveStudentsListEntity>() {
        };

        Request2 request = new ReaderResult(type).postQK(params);
        return request;
    }

}
