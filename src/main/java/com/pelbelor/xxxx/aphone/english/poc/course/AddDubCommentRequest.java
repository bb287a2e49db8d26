/*
 * Posts one comment on a dubbing, sending the text and the dubbing id, and parses the reply as a
 * plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class AddDubCommentRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] is the dubbing id as an Integer and objects[1] the comment text as a String.
        return build((int) objects[0], (String) objects[1]);
    }

    public static Request2 build(int eval_id, String edit_text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", edit_text);
        // The argument named eval_id is sent under the key dub_id.
        params.put("dub_id", eval_id);

        params.put("op_path", "course.dub.adddubcomment");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);


        return request2;
    }

}
