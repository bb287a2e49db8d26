/*
 * Builds a POST request for the periods of one extended lesson, parsed into a list of
 * OutwardPeriodEntity with no post-processing of the reply.
 */
package com.pelbelor.xxxx.aphone.english.poc.outward;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OutwardPeriodRequest extends BaseRequest{

    public static Request2 fetchPeriodData(int lesson_id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("lesson_id", lesson_id);
        params.put("op_path", "course.extend.getperioddata");

        TypeToken typeToken = new TypeToken<List<OutwardPeriodEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] is the lesson id as a boxed Integer. Any other type throws ClassCastException.
        return fetchPeriodData((int) args[0]);
    }
}
