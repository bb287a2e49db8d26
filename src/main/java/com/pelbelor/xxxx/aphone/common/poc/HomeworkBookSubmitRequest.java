/*
 * Submits a Chinese homework-book result. build copies seven fields of a CNHomeworkSubmitEntity,
 * including the image URL list, and posts them via postChinese for a HomeworkSubmitResultEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class HomeworkBookSubmitRequest extends RequestFactory {
    public static Request2 build(CNHomeworkSubmitEntity entity) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("catalog_id", entity.catalog_id);
        req.put("homework_id", entity.homework_id);
        req.put("homework_item_type", entity.homework_item_type);
        req.put("spend_time", entity.spend_time);
        req.put("subject_id", entity.subject_id);
        req.put("total_score", entity.total_score);
        // image_url_list takes the place of the dictation_list that CnWordSubmitRequest sends. The
        // other six keys match between the two.
        req.put("image_url_list", entity.image_url_list);
        req.put("op_path", "cnexercise.studenthomework.submitcnhomeworkbookresult");
        TypeToken<HomeworkSubmitResultEntity> type = new TypeToken<HomeworkSubmitResultEntity>() {
        };
        return new ReaderResult<HomeworkSubmitResultEntity>(type).postChinese(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        // A null args[0] passes the cast but fails in build on the first field access.
        return build((CNHomeworkSubmitEntity) args[0]);
    }
}
