/*
 * Asks whether a piece of courseware has a star from the user for the given subject, and posts the
 * question with postEdu. The reply is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 是否点赞
 */
public class StarExistsRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // The courseware id must be a boxed Long and the subject id a boxed Integer. Swapping the
        // boxed types throws ClassCastException.
        return isExistsStar((long) params[0], (int) params[1]);
    }

    public static Request2 isExistsStar(long coursewareId, int subjectId) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("courseware_id", coursewareId);
        reqMap.put("subject_id", subjectId);
        reqMap.put("op_path", "courseware.isexistsstar");
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
