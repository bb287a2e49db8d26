/*
 * Builds a request for the score history of one paper. createRequest casts its first argument to
 * Integer, and the static builder posts that paper id and parses the reply into a list of
 * PaperScoreHistory.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperScoreHistory;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class PaperScoreHistoryRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // A null first argument throws on unboxing to int, and any further arguments are ignored.
        return PaperScoreHistoryRequest.getPaperScoreHistory((Integer) params[0]);
    }

    /**
     * @param paper_id 试卷id
     * @brief 获取某试卷历史成绩列表
     * @see com.pelbelor.xxxx.aphone.english.entity.question.PaperScoreHistory
     */
    public static Request2 getPaperScoreHistory(int paper_id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("paper_id", paper_id);
        paramsMap.put("op_path", "exercise.paper.getpaperhistoryresult");
        // UnitWordHistoryRequest uses the same list type, so paper and unit word histories are
        // parsed into one reply shape.
        TypeToken<List<PaperScoreHistory>> token = new TypeToken<List<PaperScoreHistory>>() {
        };
        return new ReaderResult<List<PaperScoreHistory>>(token).postHomework(paramsMap);
    }
}
