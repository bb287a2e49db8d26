/*
 * Deletes one comment on a dubbing by sending the comment id and the dubbing id, and parses the
 * reply as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DelDubCommentRequest extends BaseRequest{

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] is the comment id and objects[1] the dubbing id, both Integers.
        return build((int) objects[0], (int) objects[1]);
    }

    public static Request2 build(int commentId, int dubId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dub_comment_id", commentId);
        params.put("dub_id", dubId);

        params.put("op_path", "course.dub.deldubcommentbyid");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);
        return request2;
    }
}
