/*
 * Posts business id 5, a subject id and the operation path through postEdu, and decodes the reply
 * as a single Integer.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SingleMemberTypeRequest extends BaseRequest {

    public static Request2 getSingleMemberType(int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        // Business id 5 is hard-coded, as it is in the other vacation, resource and science
        // requests here.
        params.put("business_id", 5);
        params.put("subject_id", subjectId);
        params.put("op_path", "resource.app.getbidifsinglemembertype");

        TypeToken<Integer> typeToken = new TypeToken<Integer>() {
        };
        return new ReaderResult<Integer>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be an Integer; it becomes subject_id.
        return getSingleMemberType((int) objects[0]);
    }
}
