/*
 * Fetches a list of GradeVolumeEntity for a rule type, subject and edition. createRequest casts
 * three Integer arguments in that order, and getMathCalculationGrade sends them through postMath
 * rather than postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 口算：获取年级列表
 */
public class MathCalculationGradeRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        // Unboxing a null Integer here throws NullPointerException before any parameter is built.
        return getMathCalculationGrade((Integer) objects[0], (Integer) objects[1], (Integer) objects[2]);
    }

    public static Request2 getMathCalculationGrade(int rule_type, int subject_id, int edition_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("rule_type", rule_type);
        params.put("subject_id", subject_id);
        params.put("edition_id", edition_id);
        params.put("op_path", "math.calculation.mathcalculation.getcalculationgrade");
        TypeToken<List<GradeVolumeEntity>> typeToken = new TypeToken<List<GradeVolumeEntity>>() {
        };
        return new ReaderResult<>(typeToken).postMath(params);
    }
}
