/*
 * Sends a feedback report about courseware. execute casts its first argument to
 * PPTFeedbackSubmitEntity, and submitFeedback copies eight fields unconditionally and two optional
 * ids into the map before posting it with postEdu. The reply is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.PPTFeedbackSubmitEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 上报反馈
 */
public class FeedbackSubmitRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return submitFeedback((PPTFeedbackSubmitEntity) params[0]);
    }

    public static Request2 submitFeedback(PPTFeedbackSubmitEntity submitEntity) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("courseware_id", submitEntity.courseware_id);
        reqMap.put("detail", submitEntity.detail);
        reqMap.put("grade_id", submitEntity.grade_id);
        // image_urls goes into the map exactly as the entity holds it, with no conversion or
        // check.
        reqMap.put("image_urls", submitEntity.image_urls);
        reqMap.put("module", submitEntity.module);
        reqMap.put("subject_id", submitEntity.subject_id);
        reqMap.put("type", submitEntity.type);
        reqMap.put("volume", submitEntity.volume);
        // Zero marks an absent id. A catalog_id of 0 with a module_id of 7 sends only module_id,
        // and if both are 0 neither key is sent.
        if (0 != submitEntity.catalog_id)
            reqMap.put("catalog_id", submitEntity.catalog_id);
        if (0 != submitEntity.module_id)
            reqMap.put("module_id", submitEntity.module_id);
        reqMap.put("op_path", "courseware.submitfeedback");
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
