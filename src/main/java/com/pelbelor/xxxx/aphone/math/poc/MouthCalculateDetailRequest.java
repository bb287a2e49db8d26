/*
 * Requests the oral arithmetic details for a module under a rule type, always sending the math
 * subject id, and parses the reply as MouthCalculateDetailEntity. The static builder can be called
 * directly; createRequest only unpacks its two Integer arguments and delegates to it.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * Description: 获取口算详情
 */
public class MouthCalculateDetailRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // Argument order is module id, then rule type; both must be boxed Integer values.
        return getCalculateDetail((int) params[0],(int) params[1]);
    }

    public static Request2 getCalculateDetail(int module_id, int rule_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("module_id", module_id);
        params.put("rule_type", rule_type);
        params.put("subject_id", SubjectEnum.MATH.getSubjectId());
        params.put("op_path", "math.course.inner.getquestionsbymoduleid");
        TypeToken<MouthCalculateDetailEntity> typeToken = new TypeToken<MouthCalculateDetailEntity>() {
        };

        return new ReaderResult<MouthCalculateDetailEntity>(typeToken).postMath(params);
    }

}
