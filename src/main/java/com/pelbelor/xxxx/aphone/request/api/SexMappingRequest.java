/*
 * Builds the sex-mapping query for one user in one subject, posted with postEdu and read as a
 * single Integer.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取人物性别
 *
 * @ClassName: SexMappingRequest
 */
public class SexMappingRequest extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] is an Integer subject id and args[1] must be a Long uid.
        return buildSexMappingRequest((int)args[0],(long)args[1]);
    }

    public Request2 buildSexMappingRequest(int subjectId, long uid){

        HashMap<String, Object> jo = new HashMap<>();
        // business_id is fixed at 5, the same value the prop-using request sends.
        jo.put("business_id", 5);
        jo.put("subject_id", subjectId);
        jo.put("uid",uid);
        jo.put("op_path", "visualize.sex-mapping.getsexmapping");
        TypeToken resultType = new TypeToken<Integer>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
