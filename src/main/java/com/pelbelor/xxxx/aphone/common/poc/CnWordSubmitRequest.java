/*
 * Submits a Chinese word-dictation homework result. build copies seven fields of a
 * CNHomeworkSubmitEntity into the map and posts it through postChinese, reading back a
 * HomeworkSubmitResultEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class CnWordSubmitRequest extends RequestFactory {
    public static Request2 build(CNHomeworkSubmitEntity entity) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("catalog_id", entity.catalog_id);
        req.put("homework_id", entity.homework_id);
        req.put("homework_item_type", entity.homework_item_type);
        req.put("spend_time", entity.spend_time);
        req.put("subject_id", entity.subject_id);
        req.put("total_score", entity.total_score);
        // dictation_list is the one key that differs from HomeworkBookSubmitRequest, which sends
        // image_url_list from the same entity type to a different operation.
        req.put("dictation_list", entity.dictation_list);
        req.put("op_path", "cnexercise.studenthomework.submitcnhomeworkwordcustomsresult");
        TypeToken<HomeworkSubmitResultEntity> type = new TypeToken<HomeworkSubmitResultEntity>() {
        };
        return new ReaderResult<HomeworkSubmitResultEntity>(type).postChinese(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a CNHomeworkSubmitEntity. A null passes the cast but fails in build on
        // the first field read.
        return build((CNHomeworkSubmitEntity) args[0]);
    }
}
