/*
 * Builds a POST request for the question groups of one lesson period and stamps each returned
 * group with the requested period id. fetchPeriodGroups sends the lesson and period ids and parses
 * the reply into OutwardPeriodGroupEntity items. It then registers a callback that writes
 * period_id into each item, so later code has the id without holding the request. createRequest
 * unpacks the two ids.
 */
package com.pelbelor.xxxx.aphone.english.poc.outward;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OutwardPeriodGroupRequest extends BaseRequest{

    public static Request2 fetchPeriodGroups(int lesson_id, int period_id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("lesson_id", lesson_id);
        params.put("period_id", period_id);
        params.put("op_path", "course.extend.getgroupdata");

        TypeToken typeToken = new TypeToken<List<OutwardPeriodGroupEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        Request2 request = creator.postEdu(params);
        request.setCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // Unlike CourseMottoRequest, this checks only for a non-null payload, not getR. An
                // empty list simply loops zero times.
                if(result.getT() != null){
                    List<OutwardPeriodGroupEntity> list = (List<OutwardPeriodGroupEntity>) result.getT();
                    for(OutwardPeriodGroupEntity entity : list){
                        // period_id is captured from the enclosing call. For example, a request
                        // for period 3 sets every returned group's period_id to 3.
                        entity.period_id = period_id;
                    }
                }
            }
        });
        return request;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The order is lesson_id, then period_id, both as boxed Integers.
        return fetchPeriodGroups((int) args[0],(int) args[1]);
    }
}
