/*
 * Builds the dictation list request: three positional arguments become POST parameters together
 * with a fixed op_path, and the response is parsed as a list of RspDictationList.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.RspDictationList;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class DictationListRequest extends AddInterestTagRequest {


    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] to args[2] go in uncast as customs_id, study_status and subject_id; fewer than
        // three arguments throw ArrayIndexOutOfBoundsException.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customs_id", args[0]);
        params.put("study_status", args[1]);
        params.put("subject_id", args[2]);
        params.put("op_path", "cn.book.getdictationlist");
        TypeToken<List<RspDictationList>> tt = new TypeToken<List<RspDictationList>>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }
}
