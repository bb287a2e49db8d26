/*
 * Requests the details of one AI record by id and parses the reply as a single AiInfoEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiRecordInfoRequest extends AddInterestTagRequest {

    /**
     * Two op paths for the same request, one for word dictation records and one for AI correction
     * records; subject_id is sent with either.
     */
    public static final String WORD_RECORD_INFO_PATH = "zxf.checkworddictation.getairecordinfo";
    public static final String AI_RECORD_INFO_PATH = "zxf.aicorrect.getairecordinfo";

    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: Integer record id, String op path, Integer subject id.
        return getRecordInfo((int) object[0], (String) object[1], (int) object[2]);
    }

    public Request2 getRecordInfo(int recordId, String opPath, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", recordId);
        params.put("subject_id", subjectId);
        params.put("op_path", opPath);
        return new ReaderResult<>(AiInfoEntity.class).postEdu(params);
    }
}
