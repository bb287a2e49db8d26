/*
 * Submits a handwriting exercise result through postEdu. The per-word results in score.resultList
 * are split into three parallel lists: correctness flags, remarks and word ids. Index i of each
 * list describes the same word. The total score is scaled before sending, and the reply is parsed
 * as a plain Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.HandwritingResultEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingScoreEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交结果（书写）
 */
public class HandwritingWordResultRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        HandwritingScoreEntity score = (HandwritingScoreEntity) params[0];
        return handwritingWordResultRequest(score);
    }

    /**
     * 提交结果（书写）
     */
    public Request2 handwritingWordResultRequest(HandwritingScoreEntity score) {
        // The three lists stay the same length and order as resultList; for example, entries
        // [right, wrong] give if_right [1, 0] with their remarks and ids in the same positions.
        List<Integer> flagList = new ArrayList<>();
        List<String> remarkList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (HandwritingResultEntity entity : score.resultList) {
            flagList.add(entity.isCorrect ? 1 : 0);
            remarkList.add(entity.result);
            idList.add(entity.id);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The score is multiplied by 100 before sending, so a score of 1 becomes 100.
        map.put("total_score", score.score * 100);
        map.put("homework_id", score.homework_id);
        map.put("if_right", flagList);
        map.put("remark", remarkList);
        map.put("spend_time", score.spend_time);
        map.put("homework_item_type", score.homework_item_type);
        map.put("word_ids", idList);
        map.put("op_path", "exercise.shomework.submithomeworkwritewordresult");
        TypeToken token = new TypeToken<Object>() {};
        return new ReaderResult<>(token).postEdu(map);
    }
}
