/*
 * Requests the vacation learning star ranking for a subject and an activity type. These are posted
 * with business id 5 and the operation path through postEdu, and the reply is decoded as one
 * VacationLearningStarRankEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.VacationLearningStarRankEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class VacationLearningStarRankRequest extends BaseRequest {

    public static Request2 getVacationLearningStarRank(int subjectId,int activityType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id",5);
        params.put("subject_id",subjectId);
        // activityType is passed through as given, with no check against any known set of values.
        params.put("activity_type",activityType);
        params.put("op_path", "vacation.getvacationlearningstarrank");

        TypeToken<VacationLearningStarRankEntity> typeToken = new TypeToken<VacationLearningStarRankEntity>() {
        };
        return new ReaderResult<VacationLearningStarRankEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Order is subject id, then activity type, both Integers.
        return getVacationLearningStarRank((int) objects[0],(int) objects[1]);
    }
}
