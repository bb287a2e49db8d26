/*
 * Sends a change to the correctness of one AI-marked question option, using a fixed op path.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class AiResultChangeRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: Integer option id, then Integer new state, which is sent as
        // change_correct.
        return changeResult((int) object[0], (int) object[1]);
    }

    public Request2 changeResult(int optionId, int altrState) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("option_id", optionId);
        params.put("change_correct", altrState);
        params.put("op_path", "zxf.aicorrect.changeaiquestionresult");
        // No reply type is passed to ReaderResult, unlike the other requests that name an entity
        // class.
        return new ReaderResult<Object>().postEdu(params);
    }
}
