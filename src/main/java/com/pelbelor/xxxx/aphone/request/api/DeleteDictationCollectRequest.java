/*
 * Builds the request that deletes dictation collection entries. deleteDictationCollect sends a
 * subject id and the list of word ids under word_id_list through postEdu, and the response is
 * typed as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 删除听写收藏
 */
public class DeleteDictationCollectRequest extends BaseRequestApi {
    public static Request2 deleteDictationCollect(int subjectId, List<Integer> wordIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectId);
        params.put("word_id_list", wordIdList);
        params.put("op_path", "collect.dictation.deletecollect");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... param) {
        // The List cast is unchecked, so the elements are not checked to be Integer here.
        return deleteDictationCollect((int) param[0], (List<Integer>) param[1]);
    }
}
