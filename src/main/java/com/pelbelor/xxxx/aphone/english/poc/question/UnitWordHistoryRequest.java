/*
 * Builds a request for the result history of one unit's word exercise. createRequest casts its
 * first argument to Integer, and the static builder posts the unit id and parses the reply into a
 * list of PaperScoreHistory.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperScoreHistory;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class UnitWordHistoryRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // A null first argument throws on unboxing to int, and extra arguments are ignored.
        return UnitWordHistoryRequest.getUnitWordHistory((Integer) params[0]);
    }

    public static Request2 getUnitWordHistory(int unit_id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("unit_id", unit_id);
        paramsMap.put("op_path", "exercise.shomework.getunitwordhistoryresult");
        TypeToken<List<PaperScoreHistory>> token = new TypeToken<List<PaperScoreHistory>>() {
        };
        return new ReaderResult<List<PaperScoreHistory>>(token).postHomework(paramsMap);
    }
}
