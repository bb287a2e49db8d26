/*
 * Sets the favorite status of a task video. It copies resource, question, task and video ids plus
 * status and resource type from a ReqCollect and posts them through postQK with an untyped reply.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqCollect;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitTaskVideoFavoriteRequest extends BaseRequest {

    @Override
    public Request2 create(Object... params) {
        // A null ReqCollect throws NullPointerException at the first field read below.
        ReqCollect req = (ReqCollect) params[0];

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("op_path", "taskvideo.taskvideofavorite.submittaskvideofavorite");
        requestParams.put("learning_res_id", req.learning_res_id);
        requestParams.put("ques_guid", req.ques_guid);
        requestParams.put("task_id", req.task_id);
        requestParams.put("task_video_id", req.task_video_id);
        // The same op_path serves every status value, and the server receives status exactly as
        // the caller set it.
        requestParams.put("status", req.status);
        requestParams.put("res_type", req.res_type);
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postQK(requestParams);
    }
}
