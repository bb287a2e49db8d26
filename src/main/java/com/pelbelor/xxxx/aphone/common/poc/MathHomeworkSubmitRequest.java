/*
 * Submits a math calculation homework result. build copies seven fields of a
 * MouthHomeworkSubmitEntity and posts them through postMath, reading back the same
 * HomeworkSubmitResultEntity used by the Chinese homework submits.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class MathHomeworkSubmitRequest extends RequestFactory {
    public static Request2 build(MouthHomeworkSubmitEntity e) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("catalog_id", e.catalog_id);
        req.put("homework_id", e.homework_id);
        req.put("homework_item_type", e.homework_item_type);
        req.put("spend_time", e.spend_time);
        req.put("subject_id", e.subject_id);
        req.put("total_score", e.total_score);
        // questions takes the place of the Chinese requests' dictation or image list, and the
        // other six keys share their names.
        req.put("questions", e.questions);
        req.put("op_path", "math.mathexercise.mathshomework.submitmathhomeworkcalculationresult");
        TypeToken<HomeworkSubmitResultEntity> type = new TypeToken<HomeworkSubmitResultEntity>() {
        };

        return new ReaderResult<HomeworkSubmitResultEntity>(type).postMath(req);
    }

    @Override
    public Request2 createRequest(Object... params) {

        // params[0] must be a MouthHomeworkSubmitEntity, or the cast throws.
        return build((MouthHomeworkSubmitEntity) params[0]);
    }
}
