/*
 * Requests a student's calculation report for one catalog within a homework. build casts its only
 * argument to MouthHomeworkResultReq, whose five fields are copied into the argument map and
 * posted through postMath, with the reply read as MouthCalculateDetailEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthHomeworkResultReq;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 数学-计算服务目录-计算内容-计算报告
 */

public class MathHomeworkCalculationReportRequest extends BaseRequest {

    /**
     * Private, so build is the only way in; req must not be null, since its fields are read
     * directly.
     */
    private Request2 getHomeworkCalculationReport(MouthHomeworkResultReq req) {

        HashMap<String, Object> args = new HashMap<>();
        args.put("catalog_id", req.catalog_id);
        args.put("homework_id", req.homework_id);
        args.put("homework_item_type", req.homework_item_type);
        args.put("student_id", req.student_id);
        args.put("subject_id", req.subject_id);
        args.put("op_path", "math.mathexercise.maththomeworkreport.getmathhomeworkcalculationcatalogreport");
        TypeToken<MouthCalculateDetailEntity> typeToken = new TypeToken<MouthCalculateDetailEntity>() {
        };
        ReaderResult<MouthCalculateDetailEntity> readerResult = new ReaderResult<>(typeToken);

        return readerResult.postMath(args);

    }

    @Override
    public Request2 build(Object... params) {
        // A params[0] of any other type throws ClassCastException.
        return getHomeworkCalculationReport((MouthHomeworkResultReq) params[0]);
    }
}
