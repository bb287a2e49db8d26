/*
 * Builds a request that deletes a list of AI records by id, using one of two op paths, and parses
 * the reply as a list of AbcBookListEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiRecordDeleteRequest extends AddInterestTagRequest {
    /**
     * Op paths that callers pass as opPath; only AI_DELETE_PATH also sends a subject id.
     */
    public static final String AI_DELETE_PATH = "zxf.aicorrect.deleteairecord";
    public static final String WORD_DELETE_PATH = "zxf.checkworddictation.deleteairecord";

    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: Integer type, List of Integer ids, String op path, Integer subject
        // id. The list cast is unchecked, so wrong element types show up only later.
        return deleteRecords((int) object[0], (List<Integer>) object[1], (String) object[2], (int) object[3]);
    }

    public Request2 deleteRecords(int type, List<Integer> ids, String opPath, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id_list", ids);
        // Calling equals on opPath means a null op path throws here; for WORD_DELETE_PATH the
        // subjectId argument is ignored.
        if (opPath.equals(AiRecordDeleteRequest.AI_DELETE_PATH)) {
            params.put("subject_id", subjectId);
        }
        params.put("op_path", opPath);

        TypeToken<List<AbcBookListEntity>> listType = new TypeToken<List<AbcBookListEntity>>() {
        };
        return new ReaderResult<>(listType).postEdu(params);
    }
}
