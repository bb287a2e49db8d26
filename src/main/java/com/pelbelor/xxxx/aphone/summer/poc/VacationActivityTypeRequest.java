/*
 * Fetches the vacation activity type as one VacationActivityTypeEntity, posting only business id 5
 * and the operation path through postEdu. createRequest ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.VacationActivityTypeEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class VacationActivityTypeRequest extends BaseRequest {

    public static Request2 getVacationActivityType() {
        HashMap<String, Object> params = new HashMap<>();
        // The business id is fixed at 5 and cannot be set by callers. Every call sends the
        // identical two-entry map.
        params.put("business_id", 5);
        params.put("op_path", "vacation.getvacationactivitytype");

        TypeToken<VacationActivityTypeEntity> typeToken = new TypeToken<VacationActivityTypeEntity>() {
        };
        return new ReaderResult<VacationActivityTypeEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        return getVacationActivityType();
    }
}
