/*
 * Submits how long a user spent on a source item, along with its type, subject and a free-text
 * remark, through postMath, and decodes the reply as HomeworkInfoEntity. create unpacks five
 * positional arguments for an instance method.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitStatisticsDurationRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Source id and spend time are cast to long, so they must be boxed Longs. For example,
        // passing Integer 30 as the spend time throws ClassCastException instead of widening.
        return submitStatisticsDuration((long) params[0], (int) params[1], (long) params[2], (int) params[3], (String) params[4]);
    }

    public Request2 submitStatisticsDuration(long sourceId, int sourceType, long spendTime, int subjectId, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_id", sourceId);
        params.put("source_type", sourceType);
        params.put("spend_time", spendTime);
        params.put("subject_id", subjectId);
        params.put("remark", remark);
        params.put("op_path", "mathgroup.mathclassmanage.submitstatisticsduration");
        return new ReaderResult<>(HomeworkInfoEntity.class).postMath(params);
    }
}
