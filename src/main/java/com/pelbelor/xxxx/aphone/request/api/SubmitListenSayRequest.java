/*
 * Submits the result of a listening-and-speaking recording. submitListenSayResult copies the
 * question, subject, user, catalog and recorded-audio fields from a SubmitListenSayParamsEntity
 * into the argument map, posts through postResource and reads the reply as a
 * ListenSayRecordResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ListenSayRecordResultEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitListenSayParamsEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释：听说训练提交结果
 */

public class SubmitListenSayRequest extends BaseRequest {

    /**
     * badges is the parameter entity and must not be null; its fields, including the audio URL and
     * duration, are sent as they are with no checks.
     */
    public static Request2 submitListenSayResult(SubmitListenSayParamsEntity badges) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("question_id", badges.question_id);
        params.put("subject_id", badges.subject_id);
        params.put("uid", badges.uid);
        params.put("catalog_id", badges.catalog_id);
        params.put("user_audio_url", badges.user_audio_url);
        params.put("user_audio_duration", badges.user_audio_duration);
        params.put("op_path", "resource.book.submitpageimageuserresult");
        TypeToken<ListenSayRecordResultEntity> typeToken = new TypeToken<ListenSayRecordResultEntity>() {
        };
        ReaderResult<ListenSayRecordResultEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postResource(params);
    }

    @Override
    public Request2 build(Object... params) {
        return submitListenSayResult((SubmitListenSayParamsEntity) params[0]);
    }
}
