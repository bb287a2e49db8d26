/*
 * Builds a request that submits a whole paper's results. It flattens the question list so that
 * composite questions contribute their sub-question answers instead of their own. For each
 * submitted answer, three lists collect the guid, the correctness flag and the JSON-serialised
 * answer. The paper then supplies subject, id, score and time taken.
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

public class SubmitPaperResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // This is an unchecked cast, and the second argument must be a PaperEntity. Further
        // arguments are ignored.
        List<QInfoEntity> list = (List<QInfoEntity>) params[0];
        PaperEntity paper = (PaperEntity) params[1];
        return SubmitPaperResultRequest.submitPaperResult(list, paper);
    }

    /**
     * @param qinfoList 题目列表实体
     * @param paper     试卷实体
     * @brief 提交试卷成绩
     */
    public static Request2 submitPaperResult(List<QInfoEntity> qinfoList, PaperEntity paper) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        List<String> guidList = new ArrayList<>();
        List<Integer> ifRight = new ArrayList<>();
        List<String> remarkList = new ArrayList<>();
        for (QInfoEntity infoEntity : qinfoList) {
            // 分类为 2 且带有子题时，提交子题的答案
            if (infoEntity.classify == 2 && infoEntity.subQuestionList != null && !infoEntity.subQuestionList.isEmpty()) {
                for (QInfoEntity info : infoEntity.subQuestionList) {
                    // Each sub-question needs its own non-null answer. Marking it submittable
                    // before serialising puts the flag into its remark JSON and leaves it set on
                    // the caller's object.
                    info.getUserAnswer().can_submit = true;
                    guidList.add(info.getUserAnswer().question_guid);
                    ifRight.add(info.getUserAnswer().if_right);
                    try {
                        remarkList.add(JsonHp.toJson(info.getUserAnswer()));
                    } catch (JSONException e) {
                        // A failed serialisation drops only that sub-question's remark, and the
                        // loop continues.
                        e.printStackTrace();
                    }
                }
            } else {
                // Ordinary questions, and composites without sub-questions, go through the same
                // steps on their own answer.
                infoEntity.getUserAnswer().can_submit = true;
                guidList.add(infoEntity.getUserAnswer().question_guid);
                ifRight.add(infoEntity.getUserAnswer().if_right);
                try {
                    remarkList.add(JsonHp.toJson(infoEntity.getUserAnswer()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        paramsMap.put("question_guids", guidList);
        paramsMap.put("if_right", ifRight);
        paramsMap.put("remark", remarkList);
        // Unlike the exercise and word submissions, this one also sends subject_id and take_time.
        // Here the business id goes under paper_id.
        paramsMap.put("subject_id", paper.subject_id);
        paramsMap.put("paper_id", paper.business_id);
        paramsMap.put("total_score", paper.score);
        paramsMap.put("take_time", paper.take_time);
        paramsMap.put("op_path", "exercise.paper.submitpaperresult");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postHomework(paramsMap);
    }
}
