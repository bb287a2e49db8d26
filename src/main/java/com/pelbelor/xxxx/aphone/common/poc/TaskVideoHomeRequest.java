/*
 * Builds a request for a task video home page from a ReqVideoPlay. The reply is typed as a List of
 * RspVideoPlay, and the map is posted through ReaderResult.postQK. Most fields are copied
 * unconditionally, but the teacher id is sent only when it is set.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.RspVideoPlay;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class TaskVideoHomeRequest
    extends BaseRequest {
    public static Request2 buildTaskVideoHome(ReqVideoPlay request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "question.questionvideo.gettaskvideohomebyvideoid");
        map.put("action", request.action);
        map.put("task_id", request.task_id);
        map.put("task_video_id", request.task_video_id);
        map.put("page_no", request.page_no);
        map.put("page_size", request.page_size);
        map.put("ques_guid", request.ques_guid);
        // teacher_uid is added only when positive. For example, 0 yields no teacher_uid key at all
        // rather than teacher_uid=0, and so does a negative value.
        if (request.teacher_uid > 0) {
            map.put("teacher_uid", request.teacher_uid);
        }
        map.put("type", request.type);
        TypeToken<List<RspVideoPlay>> typeToken = new TypeToken<List<RspVideoPlay>>() {
        };
        return new ReaderResult<>(typeToken).postQK(map);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a ReqVideoPlay; a null argument throws NullPointerException when its
        // first field is read.
        return buildTaskVideoHome((ReqVideoPlay) objects[0]);
    }
}
