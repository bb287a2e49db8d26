/*
 * Builds the input-free request for the task video skin list. Only the op_path goes into the map;
 * the reply is typed as a List of RspSkin and posted through ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class TaskVideoSkinListRequest
    extends BaseRequest {
    public static Request2 buildTaskVideoSkins() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "taskvideo.taskvideoskin.gettaskvideoskinlist");
        TypeToken<List<RspSkin>> typeToken = new TypeToken<List<RspSkin>>() {
        };
        return new ReaderResult<>(typeToken).postQK(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are ignored, so callers may pass none.
        return buildTaskVideoSkins();
    }
}
