/*
 * Records that a task video was studied. It copies task, resource, question guid and task video
 * ids from a ReqSubmitVideoRecord and sends them through postQK with an untyped reply. All the
 * work happens in create, with no static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqSubmitVideoRecord;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitStudyRecordsRequest extends BaseRequest{

    @Override
    public Request2 create(Object... params) {
        // Only params[0] is read and extra arguments are ignored; a null record fails at the first
        // field access.
        ReqSubmitVideoRecord req = (ReqSubmitVideoRecord) params[0];

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("op_path", "taskvideo.studyrecords.submitstudyrecords");
        requestParams.put("task_id", req.task_id);
        requestParams.put("res_id", req.res_id);
        requestParams.put("ques_guid", req.ques_guid);
        requestParams.put("task_video_id", req.task_video_id);
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postQK(requestParams);
    }
}
