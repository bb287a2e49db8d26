/*
 * Submits weekly praise entries for a math class, sending a source type and an array of
 * SumbitPraiseEntity through postMath, the only builder here that uses it.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.SumbitPraiseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitMathClassWeekPraiseRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // Index 1 must actually be a SumbitPraiseEntity array; an Object[] holding such entities
        // still throws ClassCastException.
        return build((int)objects[0], (SumbitPraiseEntity [])objects[1]);
    }

    public Request2 build(int sourceType, SumbitPraiseEntity[] praiseList){
        HashMap<String, Object> map = new HashMap<>();
        map.put("source_type", sourceType);
        map.put("praise_list", praiseList);

        map.put("op_path", "mathgroup.mathclassmanage.submitmathclassweekpraise");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<>(type).postMath(map);
    }
}
