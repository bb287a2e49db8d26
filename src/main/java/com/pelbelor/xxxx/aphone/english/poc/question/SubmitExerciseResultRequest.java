/*
 * Builds a request that submits an exercise homework's results. The static builder walks the
 * questions once and collects, per question, its guid, correctness flag and JSON-serialised answer
 * into three lists. It then adds the paper's business id as homework_id and its score as
 * total_score, and posts everything with an untyped result.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;

public class SubmitExerciseResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // This is an unchecked cast, so a list holding other element types only fails later,
        // inside the loop.
        List<QInfoEntity> list = (List<QInfoEntity>) params[0];
        PaperEntity paper = (PaperEntity) params[1];
        return SubmitExerciseResultRequest.submitExerciseResult(list, paper);
    }

    /**
     * Every item's getUserAnswer must be non-null, or the loop throws. The caller's list order
     * sets the order of all three lists.
     */
    public static Request2 submitExerciseResult(List<QInfoEntity> qinfoList, PaperEntity paper) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        List<String> guidList = new ArrayList<>();
        List<Integer> ifRight = new ArrayList<>();
        List<String> remarkList = new ArrayList<>();
        // An empty list still sends the request, with three empty lists.
        for (QInfoEntity infoEntity : qinfoList) {
            // The flag is set on the shared answer object before serialising. It is therefore
            // present in each remark and stays set on the caller's data.
            infoEntity.getUserAnswer().can_submit = true;
            guidList.add(infoEntity.getUserAnswer().question_guid);
            ifRight.add(infoEntity.getUserAnswer().if_right);
            try {
                remarkList.add(JsonHp.toJson(infoEntity.getUserAnswer()));
            } catch (JSONException e) {
                // A serialisation failure only drops that question's remark. The loop carries on
                // and the request is still sent.
                e.printStackTrace();
            }
        }
        paramsMap.put("question_guids", guidList);
        paramsMap.put("if_right", ifRight);
        paramsMap.put("remark", remarkList);
        paramsMap.put("homework_id", paper.business_id);
        paramsMap.put("total_score", paper.score);
        paramsMap.put("op_path", "exercise.shomework.submitexerciseresult");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postHomework(paramsMap);
    }

}
