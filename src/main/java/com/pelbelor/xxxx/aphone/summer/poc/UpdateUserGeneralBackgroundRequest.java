/*
 * Posts an image id and the operation path through postEdu to update the general background. The
 * reply is decoded as an untyped Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class UpdateUserGeneralBackgroundRequest extends BaseRequest {

    public static Request2 updateUserGeneralBackground(long imageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("image_id", imageId);
        params.put("op_path", "personalspace.updateusergeneralbackground");

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a boxed Long. An Integer such as 7 throws ClassCastException rather
        // than widening to long.
        return updateUserGeneralBackground((long) objects[0]);
    }
}
