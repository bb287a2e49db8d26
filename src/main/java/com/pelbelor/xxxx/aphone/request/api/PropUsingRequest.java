/*
 * Builds the query for props in use by one user in one subject, posted with postEdu and read as a
 * List of VisualizeEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取道具部件
 *
 * @ClassName: PropUsingRequest
 */
public class PropUsingRequest extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] is an Integer subject id, and args[1] must be a Long for the (long) cast to
        // succeed.
        return buildPropUsingRequest((int) args[0],(long)args[1]);
    }

    public Request2 buildPropUsingRequest(int subjectId, long uid){

        HashMap<String, Object> jo = new HashMap<>();
        // business_id is fixed at 5 for every call; only subject_id and uid vary.
        jo.put("business_id", 5);
        jo.put("subject_id", subjectId);
        jo.put("uid",uid);
        jo.put("op_path", "prop.visualize-prop.getpropusing");
        TypeToken resultType = new TypeToken<List<VisualizeEntity>>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
