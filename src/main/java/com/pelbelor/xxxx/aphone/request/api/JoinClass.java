/*
 * Builds the request that joins a class given its id, expecting no typed result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 加入班级
 */
public class JoinClass extends BaseRequest {

    public static Request2 joinClass(int classId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("class_id", classId);
        params.put("op_path", "group.classmanage.joinclass");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }

    @Override
    public Request2<Object> create(Object... args) {
        // The argument must be a boxed Integer; a Long fails the cast.
        return joinClass((Integer) args[0]);
    }

}
